/*
 * Lists browsing history as cards grouped by date. Each card shows a title, link and date, and a
 * gray date header stays visible only on the first entry of a run of equal dates, found by
 * comparing each entry with the one before it. Entries with the same date must therefore sit next
 * to each other to get one header per date. Tapping a card opens its link in MainActivity.
 */
package com.dorrilio.safeinternet.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrilio.safeinternet.MainActivity;
import com.dorrilio.safeinternet.R;
import com.dorrilio.safeinternet.model.HistoryEntry;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter
{
    List<HistoryEntry> entries;
    Context context;

    public class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;
        public TextView title;
        public TextView link;
        public TextView date;
        public RelativeLayout dateLayout;
        public CardView card;

        public HistoryViewHolder(View v)
        {
            super(v);
            icon = (ImageView) v.findViewById(R.id.img_favicon_hstry);
            title = (TextView) v.findViewById(R.id.title_hstry);
            link = (TextView) v.findViewById(R.id.link_hstry);
            date = (TextView) v.findViewById(R.id.tv_hstry_date);
            dateLayout = (RelativeLayout) v.findViewById(R.id.relativ_hstry_date);
            card = (CardView) v.findViewById(R.id.card_history);
        }
    }

    public HistoryAdapter(List<HistoryEntry> entries, Context context)
    {
        this.entries = entries;
        this.context = context;
    }

    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_history, parent, false);
        return new HistoryViewHolder(v);
    }

    public void bindEntry(HistoryViewHolder h, int position)
    {
        //Format date strings for comparison
        String entryDate = String.valueOf(entries.get(position).getDate());
        // Stays null for the first entry, so the comparison below fails and the first card always
        // shows its header.
        String previousDate = null;
        // Example: dates D1, D1, D2 show headers on cards 0 and 2 and hide the header on card 1.
        if (position > 0)
        previousDate = String.valueOf(entries.get(position - 1).getDate());

        h.title.setText(entries.get(position).title);
        h.link.setText(entries.get(position).link);
        h.date.setText(entries.get(position).date);
        if (entries.get(position).getFavicon() != null)
        {
            byte[] faviconImage = entries.get(position).getFavicon();
            Bitmap favicon = BitmapFactory.decodeByteArray(faviconImage, 0, faviconImage.length);
            h.icon.setImageBitmap(favicon);
        }
        // The header's gray background is set again on every bind.
        h.dateLayout.setBackgroundColor(Color.parseColor("#E0E0E0"));

        //Set date header visibility visible/gone according to entry and previous dates
        if (entryDate.equals(previousDate))
        h.dateLayout.setVisibility(View.GONE);

        // Captured at bind time, so the listener opens the link this card showed.
        final String link = h.link.getText().toString();
        h.card.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent openLink = new Intent(context, MainActivity.class);
                openLink.putExtra("openUrl", link);
                context.startActivity(openLink);
            }
        });
        // The header is only ever set to GONE, never back to visible, so holders are kept out of
        // recycling. A reused holder would otherwise carry a hidden header to an entry that needs
        // one.
        h.setIsRecyclable(false);
    }

    @Override
    public int getItemCount()
    {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindEntry((HistoryViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }
}
