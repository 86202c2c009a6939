/*
 * Binds categories into a RecyclerView list and turns a tap on a row into a start of
 * GR_CAT_Activity. Before starting that screen, the tapped category is written to
 * Common.currentCategoris. The intent carries no extras, so only that shared field identifies the
 * chosen category. Opening a context menu on a row records the same category without navigating.
 */
package com.Brarotro.social.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.GR_CAT_Activity;
import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.R;
import com.Brarotro.social.Utils.Common;

import java.util.List;
import java.util.Locale;

public class CategorisAdapter extends RecyclerView.Adapter<CategorisViewHolder> {

    Context context;
    List<Categoris> categorises;
    String date;

    public CategorisAdapter(Context context, List<Categoris> categorises) {
        this.context = context;
        this.categorises = categorises;

    }

    @NonNull
    @Override
    public CategorisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.categoris_item,null);
        return new CategorisViewHolder(view);
    }





    @Override
    public void onBindViewHolder(@NonNull CategorisViewHolder holder, int position) {
        try {
            // Same rule as the spinner: CategoryName for language "ar", and CategoryEName
            // otherwise or when an exception is thrown.
            String language= Locale.getDefault().getLanguage();
            if (language.equals("ar")){
                holder.txt_name.setText(categorises.get(position).CategoryName);

            }else {
                holder.txt_name.setText(categorises.get(position).CategoryEName);

            }
        }catch (Exception e){
            holder.txt_name.setText(categorises.get(position).CategoryEName);
        }




        holder.linear_container.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // position is captured when the row is bound. Binding a recycled holder replaces
                // these listeners with ones holding the new position.
                Common.currentCategoris=categorises.get(position);
            }
        });
        holder.linear_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.currentCategoris=categorises.get(position);
                Intent intent=new Intent(context,GR_CAT_Activity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categorises.size();
    }
}
