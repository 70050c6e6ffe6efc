/*
 * Lists drawable resource ids as theme thumbnails. Tapping one saves its index in the "viewclick"
 * preferences. It then builds a Theme from the custom colours and sizes in the "Color" preferences
 * and opens ThemePreviewActivity with that Theme and the index. The list is a static field that
 * every constructor call replaces, so all instances read the most recently passed list.
 */
package com.fenvadex.edgebordermusic.lc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.ThemePreviewActivity;
import com.fenvadex.edgebordermusic.lc.models.Theme;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    public Context context;
    public static ArrayList<Integer> model = new ArrayList<>();

    public ThemeAdapter(Context context, ArrayList<Integer> model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    @Override
    public ThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeAdapter.ViewHolder holder, int position) {
        // Each element is a resource id applied as the thumbnail's background.
        holder.setimage.setBackgroundResource(model.get(position));
        Log.e("model",""+model.size());
        // The position is stored as a tag so the click handler reads it from the clicked view
        // rather than from the bind call.
        holder.folderCard.setTag(position);
        holder.folderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intTag = (Integer) v.getTag();
                Log.d("pospath", String.valueOf(intTag));

                SharedPreferences myprf = context.getSharedPreferences("viewclick", Context.MODE_PRIVATE);
                SharedPreferences.Editor myed = myprf.edit();
                myed.putInt("Themes", intTag);
                // commit writes synchronously, so the index is stored before the preview activity
                // is started.
                myed.commit();

                SharedPreferences sp = context.getSharedPreferences("Color", Context.MODE_PRIVATE);
                // Each of the six colour keys falls back to the same default string when unset.
                String firstColor = sp.getString("name", "#E74032");
                String secondColor = sp.getString("name1", "#E74032");
                String thirdColor = sp.getString("name2", "#E74032");
                String fourColor = sp.getString("name3", "#E74032");
                String fiveColor = sp.getString("name4", "#E74032");
                String sixColor = sp.getString("name5", "#E74032");

                // When unset, the defaults are size 20, speed 5, top and bottom 0, and style
                // "line".
                int size = sp.getInt("sizee", 20);
                int speed = sp.getInt("speed", 5);
                int top = sp.getInt("top", 0);
                int bottom = sp.getInt("bottom", 0);

                String style = sp.getString("style", "line");

                int colors[];
                // The array has seven entries, with the last two parsed from the same stored
                // string. Color.parseColor throws IllegalArgumentException if a stored string is
                // not a valid colour.
                colors = new int[]{Color.parseColor(firstColor), Color.parseColor(secondColor), Color.parseColor(thirdColor), Color.parseColor(fourColor),
                        Color.parseColor(fiveColor), Color.parseColor(sixColor), Color.parseColor(sixColor)
                };



                // Only speed, size, top, bottom, colours and style come from preferences; every
                // other constructor argument is a fixed literal.
                Theme theme = new Theme(0, "Custem color  "
                        , speed, size,
                        top,bottom, colors, style, 0, "#000000", "",
                        -200, -200, 150, 50, 50, false,
                        0,100, 60, 60, 50, "No",
                        100,50,30,30,"No");

                Intent intent1 = new Intent(context, ThemePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("theme", theme);
                // The Theme travels as a Serializable inside a nested Bundle under the key
                // "bundle", and the index as the int extra "themePos".
                intent1.putExtra("bundle", bundle);

                intent1.putExtra("themePos", intTag);

                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not
                // an Activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            }
        });
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView folderCard;
        ImageView setimage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            folderCard = itemView.findViewById(R.id.folderCard);
            setimage = itemView.findViewById(R.id.setimage);
            // Holders are marked non-recyclable, so RecyclerView does not reuse these views for
            // other positions.
            setIsRecyclable(false);


        }
    }
}
