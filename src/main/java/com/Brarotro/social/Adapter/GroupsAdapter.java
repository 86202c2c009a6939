/*
 * Binds group entries into a RecyclerView list, showing each ItemName with a join button. The
 * button appends the entry's ItemLink to a fixed invite address and asks one specific app package
 * to open it. A tap or context menu on the row only stores the entry in Common.currentGroup, a
 * shared static field.
 */
package com.Brarotro.social.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Model.Groups;
import com.Brarotro.social.R;
import com.Brarotro.social.Utils.Common;

import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsViewHolder> {

    Context context;
    List<Groups>  groups;
    String date;

    public GroupsAdapter(Context context, List<Groups> groups) {
        this.context = context;
        this.groups = groups;

    }

    @NonNull
    @Override
    public GroupsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.groups_item,null);
        return new GroupsViewHolder(view);
    }





    @Override
    public void onBindViewHolder(@NonNull GroupsViewHolder holder, int position) {
        holder.txt_name.setText(groups.get(position).ItemName);

        holder.btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    // ItemLink is appended as-is, so it must hold only the part after the prefix:
                    // an ItemLink of "abc" yields the fixed prefix followed by "abc". A null
                    // ItemLink throws here and lands in the catch, showing the toast.
                    intent.setData(Uri.parse("https://chat.whatsapp.com/"+groups.get(position).ItemLink.toString()));
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is absent, rather than opening another handler. The catch turns
                    // that into a toast.
                    intent.setPackage("com.whatsapp");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(context, "WhatsApp Not found in your Phone", Toast.LENGTH_SHORT).show();
                }
            }
        });








        holder.linear_container.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                Common.currentGroup=groups.get(position);
            }
        });
        holder.linear_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing beyond marking this entry as the current group.
                Common.currentGroup=groups.get(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
