/*
 * Caches the name text, join button and root layout of one group row, so each bind reuses the same
 * views.
 */
package com.Brarotro.social.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Interface.ItemClickListener;
import com.Brarotro.social.R;

public class GroupsViewHolder extends RecyclerView.ViewHolder {

    TextView txt_name;
    Button btn_join;
    RelativeLayout linear_container;


    ItemClickListener itemClickListener;


    public GroupsViewHolder(@NonNull View itemView) {
        super(itemView);

        txt_name=(TextView) itemView.findViewById(R.id.txt_name);
        btn_join=(Button) itemView.findViewById(R.id.btn_join);
        // Despite its name, linear_container is cast to RelativeLayout, so the view with that id
        // must be a RelativeLayout or the cast throws.
        linear_container=(RelativeLayout) itemView.findViewById(R.id.linear_container);


    }
}
