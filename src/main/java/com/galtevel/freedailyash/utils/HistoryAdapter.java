/*
 * Binds rows of texts into history_item views for a RecyclerView. Each row is a String array whose
 * first four entries fill the name, point, date and status views in that order.
 */
package com.galtevel.freedailyash.utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevel.freedailyash.R;

import java.util.List;

/**
 * Rows of history_item, each given as its four texts: name, credits, date and status.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * Held, not copied: a caller that changes this list must call one of the adapter's notify
     * methods before the view shows the change.
     */
    private final List<String[]> rows;

    public HistoryAdapter(List<String[]> rows) {
        this.rows = rows;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        ViewHolder(View v) {
            super(v);
            // The view order here fixes the meaning of each array index: 0 name, 1 point, 2 date,
            // 3 status.
            texts = new TextView[]{v.findViewById(R.id.txtName), v.findViewById(R.id.txtPoint),
                    v.findViewById(R.id.txtDate), v.findViewById(R.id.txtStatus)};
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        for (int i = 0; i < holder.texts.length; i++) {
            // Every row array needs at least four entries; any entries after the fourth are
            // ignored.
            holder.texts[i].setText(rows.get(position)[i]);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
