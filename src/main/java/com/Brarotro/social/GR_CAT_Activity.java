/*
 * Shows the groups of the category held in Common.currentCategoris in a full-screen list, fetched
 * page by page by a GroupsPager whose load asks the API for that category's page.
 */
package com.Brarotro.social;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Model.Groups;
import com.Brarotro.social.Utils.Common;

import java.util.List;

import retrofit2.Call;

public class GR_CAT_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recycler_groups = new RecyclerView(this);
        setContentView(recycler_groups);

        // The pager attaches itself to the list and requests page 1 in its constructor, so no
        // reference to it needs to be kept.
        new GroupsPager(this, recycler_groups) {
            @Override
            Call<List<Groups>> load(int page) {
                return Common.getAPI().getGroupsByCat(Common.currentCategoris.CategoryId, page);
            }
        };
    }
}
