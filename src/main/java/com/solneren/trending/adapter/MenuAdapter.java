/*
 * Binds a list of Menu items to rows inflated from item_menu, setting each row's icon and name.
 * Each tap goes to a listener given at construction, together with the row's current position. The
 * adapter keeps the caller's list itself, so add both changes that list and notifies the view of
 * the one inserted row; changes made to the list elsewhere appear only after a notify call.
 */
package com.solneren.trending.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solneren.trending.R;
import com.solneren.trending.model.Menu;

import java.util.ArrayList;

/**
 * Rows of the home screen, each showing a menu item's icon and name. A tap on a row is handed to
 * the listener with the row's position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Menu> menus;
    private final ViewHolder.OnItemClickListener listener;

    public MenuAdapter(Context context, ArrayList<Menu> menus, ViewHolder.OnItemClickListener listener) {
        this.context = context;
        this.menus = menus;
        this.listener = listener;
    }

    public void add(Menu menu) {
        menus.add(menu);
        // The new item is last: adding an eighth item to seven makes size 8, so position 7 is
        // reported.
        notifyItemInserted(menus.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, while false leaves the attaching to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Menu menu = menus.get(position);
        holder.icon.setImageResource(menu.getIcon());
        holder.name.setText(menu.getName());
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;

        public ViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            // The position is read at tap time, not bind time, so it follows later inserts; it is
            // RecyclerView.NO_POSITION (-1) if the row has left the adapter. A null listener
            // throws on the first tap.
            itemView.setOnClickListener(view -> listener.onClick(view, getAdapterPosition()));
        }

        public interface OnItemClickListener {
            void onClick(View view, int position);
        }
    }
}
