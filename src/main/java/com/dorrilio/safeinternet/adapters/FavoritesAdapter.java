/*
 * Shows saved favorites as cards in a RecyclerView: onCreateViewHolder and onBindViewHolder hand
 * off to inflateViewHolder and bindFavorite, which fill a card from the FavoriteEntry at the same
 * index of the constructor's list. Tapping a card opens its link in MainActivity. Tapping the star
 * asks for confirmation, then deletes the favorite from the database by its link and recreates the
 * hosting screen. The context must be the Favorites activity, because the delete path casts it to
 * that class.
 */
package com.dorrilio.safeinternet.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilio.safeinternet.Favorites;
import com.dorrilio.safeinternet.MainActivity;
import com.dorrilio.safeinternet.R;
import com.dorrilio.safeinternet.database.FavoritesDbHelper;
import com.dorrilio.safeinternet.model.FavoriteEntry;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter
{
    /**
     * Held as passed in; getItemCount reads its size on each call.
     */
    List<FavoriteEntry> items;
    Context context;

    public class FavoriteViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;
        public TextView title;
        public TextView link;
        /**
         * The card is the tap target for opening the link, and starButton is the target for
         * removing it.
         */
        public CardView card;
        public ImageView starButton;

        public FavoriteViewHolder(View v)
        {
            super(v);
            icon = (ImageView) v.findViewById(R.id.img_fav);
            title = (TextView) v.findViewById(R.id.tv_fav_title);
            link = (TextView) v.findViewById(R.id.tv_fav_link);
            card = (CardView) v.findViewById(R.id.cv_fav);
            starButton = (ImageView) v.findViewById(R.id.img_card_favorites);
        }
    }

    public FavoritesAdapter(List<FavoriteEntry> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    public FavoriteViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_favorites, parent, false);
        return new FavoriteViewHolder(v);
    }

    public void bindFavorite(final FavoriteViewHolder h, int index)
    {
        h.title.setText(items.get(index).getTitle());
        h.link.setText(items.get(index).getLink());
        // Without a favicon, the icon view is left as it was.
        if (items.get(index).getFavicon() != null)
        {
            byte[] faviconImage = items.get(index).getFavicon();
            // decodeByteArray returns null for bytes it cannot decode, which clears the image.
            Bitmap favicon = BitmapFactory.decodeByteArray(faviconImage, 0, faviconImage.length);
            h.icon.setImageBitmap(favicon);
        }

        // Read from the TextView at bind time, so the listener opens the link this row showed when
        // it was bound.
        final String link = h.link.getText().toString();
        h.card.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent openLink = new Intent(context, MainActivity.class);
                // MainActivity receives the link under the "openUrl" extra.
                openLink.putExtra("openUrl", link);
                context.startActivity(openLink);
            }
        });

        h.starButton.setImageResource(R.drawable.ic_star);
        h.starButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.dialog_title_bookmarks));
                builder.setMessage(context.getString(R.string.dialog_message_bookmarks));
                builder.setPositiveButton(context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Only the link is set on this entry, so deleteFavorite has to find the
                        // row by link; every other field keeps its default.
                        FavoritesDbHelper dbHelper = new FavoritesDbHelper(context);
                        FavoriteEntry deleteEntry = new FavoriteEntry();
                        deleteEntry.setLink(h.link.getText().toString());
                        dbHelper.deleteFavorite(deleteEntry);
                        // Nothing is removed from items here; the screen is refreshed by
                        // recreating the Favorites activity. A context of any other class makes
                        // this cast throw ClassCastException.
                        Favorites.class.cast(context).recreate();
                    }
                });
                builder.setNegativeButton(context.getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                });

                AlertDialog createDialog = builder.create();
                createDialog.show();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindFavorite((FavoriteViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }
}
