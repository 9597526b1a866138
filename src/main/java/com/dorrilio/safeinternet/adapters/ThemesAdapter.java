/*
 * Offers color themes as cards, each with three swatches and a radio button. Picking a theme
 * stores its three colors in the default SharedPreferences, schedules MainActivity to start again
 * through AlarmManager and ends the process. Both the swatches and the stored values come from the
 * Theme at the card's position, as strings read by Color.parseColor. Ending the process and
 * launching again is how the chosen colors reach a fresh main screen.
 */
package com.dorrilio.safeinternet.adapters;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dorrilio.safeinternet.MainActivity;
import com.dorrilio.safeinternet.R;
import com.dorrilio.safeinternet.model.Theme;

import java.util.List;

public class ThemesAdapter extends RecyclerView.Adapter
{
    Context context;
    List<Theme> themes;

    public class ThemeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView primaryDarkSwatch;
        public ImageView primarySwatch;
        public ImageView lightSwatch;
        public RadioButton selectButton;

        public ThemeViewHolder(View v)
        {
            super(v);
            primaryDarkSwatch = (ImageView) v.findViewById(R.id.img_primaryDark);
            primarySwatch = (ImageView) v.findViewById(R.id.img_primary);
            lightSwatch = (ImageView) v.findViewById(R.id.img_light);
            selectButton = (RadioButton) v.findViewById(R.id.radio_btn_themes);
        }
    }

    public ThemesAdapter(List<Theme> themes, Context context)
    {
        this.themes = themes;
        this.context = context;
    }

    public ThemeViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_themes, parent, false);
        return new ThemeViewHolder(v);
    }

    /**
     * position is final so the click listener stores the theme this card was bound to.
     */
    public void bindTheme(final ThemeViewHolder h, final int position)
    {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // Theme must hold valid color strings.
        h.primaryDarkSwatch.setBackgroundColor(
                Color.parseColor(themes.get(position).getPrimaryDarkColor()));
        h.primarySwatch.setBackgroundColor(
                Color.parseColor(themes.get(position).getPrimaryColor()));
        h.lightSwatch.setBackgroundColor(
                Color.parseColor(themes.get(position).lightColor));
        h.selectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Get the preferences and set the new theme colors
                SharedPreferences prefs = PreferenceManager.
                        getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                // The keys come from string resources, so any reader of these colors must use the
                // same three resource strings.
                editor.putString(context.getResources().
                                getString(R.string.primary_dark_color),
                        themes.get(position).getPrimaryDarkColor());
                editor.putString(context.getResources().
                                getString(R.string.primary_color),
                        themes.get(position).getPrimaryColor());
                editor.putString(context.getResources().getString(R.string.light_color),
                        themes.get(position).getLightColor());
                // commit writes synchronously, unlike apply, so the colors are saved before
                // System.exit below ends the process.
                editor.commit();

                // Schedule a relaunch of the main screen and exit so the new theme applies
                Intent launch = new Intent(context, MainActivity.class);
                // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request
                // code and target, so only the newest relaunch intent is live.
                PendingIntent relaunch = PendingIntent.getActivity(context,
                        123456, launch, PendingIntent.FLAG_CANCEL_CURRENT);

                android.app.AlarmManager alarmManager = (android.app.AlarmManager)
                        context.getSystemService(Context.ALARM_SERVICE);
                // RTC with a time 1 ms ahead fires almost at once without waking a sleeping
                // device. The alarm is held by the system, so it survives the process ending
                // below.
                alarmManager.set(android.app.AlarmManager.RTC,
                        System.currentTimeMillis()+1L, relaunch);
                // Ending the whole process drops every running activity, so the relaunch starts a
                // new process.
                System.exit(0);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return themes.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // Adds nothing beyond the superclass behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindTheme((ThemeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }
}
