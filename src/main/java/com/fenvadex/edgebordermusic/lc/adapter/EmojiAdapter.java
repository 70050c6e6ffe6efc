/*
 * Shows a list of image sources as square tiles, each loaded with Glide, tinted white, and given a
 * background that marks the tile whose position equals selectedId. A tap on a tile only reports
 * its position through the listener. The caller moves the highlight by calling changeId, or swaps
 * the data with changeList; both refresh every row.
 */
package com.fenvadex.edgebordermusic.lc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvadex.edgebordermusic.lc.R;
import com.fenvadex.edgebordermusic.lc.listner.LisenerGetPostion;
import com.fenvadex.edgebordermusic.lc.views.SquareImageView;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.GetViewHolder> {

    private ArrayList<String> stringArrayList;
    /**
     * -1 matches no position, so no tile is highlighted until changeId is called.
     */
    public int selectedId = -1;
    private Context context;
    public LisenerGetPostion lisenerGetPostion;


    public EmojiAdapter(ArrayList<String> stringArrayList, Context context, LisenerGetPostion lisenerGetPostion) {
        this.stringArrayList = stringArrayList;
        this.context = context;
        this.lisenerGetPostion = lisenerGetPostion;
    }

    /**
     * A full refresh is used so that the old tile loses its highlight as well as the new one
     * gaining it.
     */
    public void changeId(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * The field takes the caller's list reference, and getItemCount reads the new list's size once
     * the refresh runs.
     */
    public void changeList(ArrayList<String> stringArrayList) {
        this.stringArrayList = stringArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {

        Glide.with(context).load(stringArrayList.get(position)).into(holder.imgEmoji);
        holder.imgEmoji.setColorFilter(Color.WHITE);

        // Both branches set a background, so a recycled view never keeps the highlight from the
        // position it showed before.
        if (selectedId == position) {
            holder.imgEmoji.setBackgroundResource(R.color.bg_color);
        } else {
            holder.imgEmoji.setBackgroundColor(Color.parseColor("#191927"));
        }

        holder.imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change selectedId here, so the highlight moves only if the
                // listener calls changeId.
                lisenerGetPostion.getPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {

        public SquareImageView imgEmoji;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            imgEmoji = itemView.findViewById(R.id.imgEmoji);
        }

    }
}
