/*
 * Keeps a list of filter URLs on screen in step with a database. loadFilters fills the list from
 * FilterDbHelper, while addFilter and removeFilter change the list and the database together and
 * then notify the RecyclerView. Each row shows a URL and a delete icon whose click calls
 * removeFilter with the row's current position. Each database step opens a FilterDbHelper and
 * closes it right after.
 */
package com.dorrilio.safeinternet.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilio.safeinternet.R;
import com.dorrilio.safeinternet.database.FilterDbHelper;
import com.dorrilio.safeinternet.model.FilterEntry;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter
{
    /**
     * Row order in the RecyclerView; it starts empty until loadFilters or addFilter fill it.
     */
    List<String> filters;
    private Context context;
    private FilterDbHelper dbHelper;
    private LayoutInflater inflater;

    public class FilterViewHolder extends RecyclerView.ViewHolder
    {
        public TextView label;
        public ImageView deleteButton;

        public FilterViewHolder(View v)
        {
            super(v);
            label = (TextView) v.findViewById(R.id.cv_txt_filter);
            deleteButton = (ImageView) v.findViewById(R.id.cv_img_filter);
        }
    }

    public FilterAdapter(Context context)
    {
        inflater = LayoutInflater.from(context);
        filters = new ArrayList<>();
        this.context = context;
    }

    public FilterViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_filter, parent, false);
        return new FilterViewHolder(v);
    }

    public void loadFilters()
    {
        dbHelper = new FilterDbHelper(context);
        List<FilterEntry> readFilters = dbHelper.loadFilters();
        // Each URL goes to index 0, so the rows end up in reverse of the order loadFilters
        // returned them: a, b, c become c, b, a. Rows already in the list follow after them.
        for (int i = 0; i < readFilters.size(); i++)
        {
            filters.add(0, readFilters.get(i).getUrl());
        }
        notifyItemInserted(0);
        dbHelper.close();
    }

    public void removeFilter(int index, String url)
    {
        // An index outside the list (-1 for a row already removed) is ignored, so a stale click
        // on an already removed row changes neither the list nor the database.
        if (index >= 0 && index < filters.size())
        {
            filters.remove(index);
            FilterDbHelper dbHelper = new FilterDbHelper(context);
            FilterEntry entry = new FilterEntry();
            entry.setUrl(url);
            // The database row is matched by URL, not by position; of duplicate URLs one row goes.
            dbHelper.deleteFilter(entry);
            dbHelper.close();
            notifyItemRemoved(index);
        }
    }

    public void bindFilter(final FilterViewHolder h, int index)
    {
        h.label.setText(filters.get(index));
        h.deleteButton.setImageResource(R.drawable.ic_delete);

        // The URL is taken at bind time, while the index is read from getAdapterPosition only at
        // click time.
        final String deleteUrl = h.label.getText().toString();
        h.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                removeFilter(h.getAdapterPosition(), deleteUrl);
            }
        });
    }

    /**
     * index must be from 0 to the list size, or List.add throws before the database is touched.
     */
    public void addFilter(int index, String url)
    {
        filters.add(index, url);

        //Inserting filter in Database
        dbHelper = new FilterDbHelper(context);
        dbHelper.insertFilter(new FilterEntry(url));
        dbHelper.close();

        // Notified only after the database insert, so the new row is shown once it is stored.
        notifyItemInserted(index);
    }

    @Override
    public int getItemCount()
    {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindFilter((FilterViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }
}
