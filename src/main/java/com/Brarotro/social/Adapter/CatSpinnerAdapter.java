/*
 * Feeds a spinner with category rows. Each row shows CategoryName when the default locale's
 * language is "ar" and CategoryEName otherwise. getItem and getItemId also store the category at
 * the given position in Common.currentCategoris. So whichever position the spinner last asked
 * about becomes the shared static current category.
 */
package com.Brarotro.social.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.R;
import com.Brarotro.social.Utils.Common;

import java.util.List;
import java.util.Locale;

public class CatSpinnerAdapter extends BaseAdapter {


    Context context;
    List<Categoris> categorises;

    public CatSpinnerAdapter(Context context, List<Categoris> categorises) {
        this.context = context;
        this.categorises = categorises;
    }

    @Override
    public int getCount() {
        return categorises.size();
    }

    @Override
    public Object getItem(int position) {
        // Side effect: asking for an item makes it the shared current category. The returned value
        // is the CategoryName string, not the Categoris object.
        Common.currentCategoris = categorises.get(position);
        return categorises.get(position).CategoryName;
    }

    @Override
    public long getItemId(int position) {
        Common.currentCategoris=categorises.get(position);
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, and convertView is not reused.
        View view=LayoutInflater.from(context).inflate(R.layout.cat_spinner_item_layout,null);
        TextView txt_cat_name= (TextView) view.findViewById(R.id.txt_cat_name);
        try {
            String language= Locale.getDefault().getLanguage();
            if (language.equals("ar")){
                txt_cat_name.setText(categorises.get(position).CategoryName);
            }else {
                txt_cat_name.setText(categorises.get(position).CategoryEName);

            }
        }catch (Exception e){
            txt_cat_name.setText(categorises.get(position).CategoryEName);
        }

        return view;
    }
}
