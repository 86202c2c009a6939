/*
 * Fills a RecyclerView with groups from a paged API. The subclass's load builds the call for a
 * page number, next enqueues it, and the scroll listener calls next once the list cannot scroll
 * further down. Replies come back through the Callback methods, which append to the groups list
 * that the adapter shows. The loading flag stops scrolling from starting a second request, ended
 * stops paging after an empty page, and call holds the latest request so that replies to older
 * ones are dropped.
 */
package com.Brarotro.social;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Brarotro.social.Adapter.GroupsAdapter;
import com.Brarotro.social.Model.Groups;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Loads the next page each time the list is scrolled to its end.
public abstract class GroupsPager extends RecyclerView.OnScrollListener implements Callback<List<Groups>> {

    Context context;
    List<Groups> groups = new ArrayList<>();
    GroupsAdapter adapter;
    /**
     * Number of the last page requested; it starts at 0, so the first next asks for page 1.
     */
    int page;
    boolean loading, ended;
    Call<List<Groups>> call;

    public GroupsPager(Context context, RecyclerView recycler) {
        this.context = context;
        adapter = new GroupsAdapter(context, groups);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(this);
        // Requests page 1 at once, so the list starts filling before any scroll.
        next();
    }

    abstract Call<List<Groups>> load(int page);

    void next() {
        loading = true;
        (call = load(++page)).enqueue(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!loading && !ended && !recyclerView.canScrollVertically(1)) {
            next();
        }
    }

    @Override
    public void onResponse(Call<List<Groups>> call, Response<List<Groups>> response) {
        // A reply to a request other than the latest is ignored and leaves loading as it is, for
        // example a page that arrives after a search has replaced call.
        if (call != this.call) {
            return;
        }
        loading = false;
        // A non-2xx reply is handled like a network failure, which also undoes the page increment
        // made by next.
        if (!response.isSuccessful()) {
            onFailure(call, new Exception(response.message()));
            return;
        }
        // An empty page marks the end; with |= the flag stays set once true, including when a
        // search set it.
        ended |= response.body().isEmpty();
        groups.addAll(response.body());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<Groups>> call, Throwable t) {
        loading = false;
        // Steps page back so the next scroll retries the same page: page 3 failing leaves page at
        // 2, and the retry asks for 3 again.
        page--;
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
