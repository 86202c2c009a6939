/*
 * Main screen: lists the categories fetched once at start, pages through all groups with a
 * GroupsPager, searches groups by text and opens a dialog to add a group. The search button reuses
 * the pager's list and adapter. It marks the pager ended so that scrolling loads no more pages,
 * and it sets the pager's call so that only the search reply is shown. The categories received are
 * kept in categorises and also feed the dialog's spinner.
 */
package com.Brarotro.social;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Adapter.CatSpinnerAdapter;
import com.Brarotro.social.Adapter.CategorisAdapter;
import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.Model.Groups;
import com.Brarotro.social.Utils.Common;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Activity {

    RecyclerView recycler_categoris;
    EditText edt_search;
    /**
     * Empty until the category reply arrives, so a dialog opened before then offers no category to
     * pick.
     */
    List<Categoris> categorises = List.of();
    GroupsPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recycler_categoris = (RecyclerView) findViewById(R.id.recycler_categoris);
        recycler_categoris.setLayoutManager(new LinearLayoutManager(this));
        edt_search = (EditText) findViewById(R.id.edt_search);

        Common.getAPI().getAllCategoris().enqueue(new Callback<List<Categoris>>() {
            @Override
            public void onResponse(Call<List<Categoris>> call, Response<List<Categoris>> response) {
                // The same list backs the category list and any add dialog's spinner opened later.
                categorises = response.body();
                recycler_categoris.setAdapter(new CategorisAdapter(MainActivity.this, categorises));
            }

            @Override
            public void onFailure(Call<List<Categoris>> call, Throwable t) {
                toast(t.getMessage());
            }
        });

        // Kept in a field because the search handler changes the pager's state directly.
        pager = new GroupsPager(this, (RecyclerView) findViewById(R.id.recycler_groups)) {
            @Override
            Call<List<Groups>> load(int page) {
                return Common.getAPI().getAllGroups(page);
            }
        };

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String search = edt_search.getText().toString();
                // An empty query is refused before the list is touched, so the current groups stay
                // on screen.
                if (search.isEmpty()) {
                    toast("Nothing to search");
                    return;
                }
                // Setting ended stops scroll paging, and clearing plus notifying empties the list
                // before the results arrive. Assigning call makes onResponse accept only the
                // search reply and drop any page still in flight; that reply then clears loading.
                pager.ended = true;
                pager.groups.clear();
                pager.adapter.notifyDataSetChanged();
                (pager.call = Common.getAPI().searchInAllGroups(search)).enqueue(pager);
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddGroupDialog();
            }
        });
    }

    void showAddGroupDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_group_layout);
        EditText edt_name = (EditText) dialog.findViewById(R.id.edt_name);
        EditText edt_link = (EditText) dialog.findViewById(R.id.edt_link);
        Spinner spinner_cat = (Spinner) dialog.findViewById(R.id.spinner_cat);
        // The spinner is built from the categories known when the dialog opens.
        spinner_cat.setAdapter(new CatSpinnerAdapter(this, categorises));

        dialog.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edt_name.getText().toString();
                String link = edt_link.getText().toString();
                // The spinner has no selected item when there are no categories, so a missing
                // category is caught here too.
                if (name.isEmpty() || link.isEmpty() || spinner_cat.getSelectedItem() == null) {
                    toast("Name, link and category needed");
                    return;
                }
                // The category id sent is taken from Common.currentCategoris.
                Common.getAPI().addNewGroup(name, link, Common.currentCategoris.CategoryId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Runs for any HTTP reply whatever its status, so any answer from the
                        // server closes the dialog; only a network failure keeps it open.
                        toast("Group added");
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        toast(t.getMessage());
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Shows text as a short toast on this activity.
     */
    void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
