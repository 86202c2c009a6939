/*
 * Holds the name text and container layout of one category row. They are looked up once per
 * holder, so binding does not repeat findViewById.
 */
package com.Brarotro.social.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Interface.ItemClickListener;
import com.Brarotro.social.R;

public class CategorisViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView txt_name;
    LinearLayout linear_container;





    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ItemClickListener itemClickListener;


    public CategorisViewHolder(@NonNull View itemView) {
        super(itemView);
        txt_name=(TextView) itemView.findViewById(R.id.txt_name);
        linear_container=(LinearLayout) itemView.findViewById(R.id.linear_container);


    }

    /**
     * Forwards the click to the listener given by setItemClickListener, which must be set before
     * any click reaches here.
     */
    @Override
    public void onClick(View v) {
        itemClickListener.onClick(v);
    }
}
