/*
 * Shows a list of PermBean items in a RecyclerView, choosing one of three row layouts from each
 * bean's item type, and lets rows of type 0 and 1 flip the bean's checked flag on tap.
 * getItemViewType feeds onCreateViewHolder, which inflates the matching layout and attaches the
 * click handler; onBindViewHolder then calls the matching holder's bindView. The adapter works on
 * the list handed to its constructor, so a tap changes the same bean the caller holds, and the
 * redraw reads that bean back.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.PermBean;
import com.ty.baselibrary.Listener.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PermBean> permBeans = new ArrayList<>();

    private Context mContext;

    /**
     * The list reference is stored as is, not copied; its order and size define adapter positions,
     * and changes made to it from outside need a notify call before the RecyclerView redraws.
     */
    public MultiAdapter(Context mContext, List<PermBean> permBeans) {
        this.mContext = mContext;
        this.permBeans = permBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            final ViewHolder0 holder0 = new ViewHolder0(LayoutInflater.from(mContext).inflate(R.layout.item_perm0, parent, false));

            holder0.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The position is read at tap time rather than when the holder is built,
                    // because one holder is reused for many rows. Checked 0 becomes 1 and any
                    // other value becomes 0, so a bean with checked 2 is cleared to 0 by a single
                    // tap.
                    if (permBeans.get(holder0.getAdapterPosition()).getChecked() == 0) {
                        permBeans.get(holder0.getAdapterPosition()).setChecked(1);
                    } else {
                        permBeans.get(holder0.getAdapterPosition()).setChecked(0);
                    }
                    // With no payload-aware onBindViewHolder override, RecyclerView falls back to
                    // the two-argument bind for this row, which reloads both the icon and the name
                    // from the bean.
                    notifyItemChanged(holder0.getAdapterPosition(), "action_like_button_button");

                }
            });

            return holder0;
        } else if (viewType == 1) {
            final ViewHolder1 holder1 = new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_perm1, parent, false));

            // Same toggle as the type 0 row, applied to holders inflated from item_perm1.
            holder1.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if (permBeans.get(holder1.getAdapterPosition()).getChecked() == 0) {
                        permBeans.get(holder1.getAdapterPosition()).setChecked(1);
                    } else {
                        permBeans.get(holder1.getAdapterPosition()).setChecked(0);
                    }
                    notifyItemChanged(holder1.getAdapterPosition(), "action_like_button_button");

                }
            });

            return holder1;
        } else if (viewType == 2) {
            return new ViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_perm2, parent, false));
        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again from the bean so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == 0) {
            ((ViewHolder0) holder).bindView(permBeans.get(position));
        } else if (getItemViewType(position) == 1) {
            ((ViewHolder1) holder).bindView(permBeans.get(position));
        } else if (getItemViewType(position) == 2) {
            ((ViewHolder2) holder).bindView(permBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return permBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own item type picks the row layout; 0, 1 and 2 are the values
        // onCreateViewHolder handles.
        return permBeans.get(position).getItemType();
    }


    class ViewHolder0 extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        PermBean permBean;


        public ViewHolder0(View view) {
            super(view);

            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv_text_button);

        }

        public void bindView(PermBean permBean) {
            // A checked value of 0 shows the check image and any other value shows checked,
            // matching the two states the click handler switches between.
            if (permBean.getChecked() == 0) {
                iv.setImageResource(R.mipmap.check);
            } else {
                iv.setImageResource(R.mipmap.checked);
            }

            tv.setText(permBean.getName());
        }


    }

    class ViewHolder1 extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        PermBean permBean;


        public ViewHolder1(View view) {
            super(view);

            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv_text_button);

        }

        public void bindView(PermBean permBean) {
            if (permBean.getChecked() == 0) {
                iv.setImageResource(R.mipmap.check);
            } else {
                iv.setImageResource(R.mipmap.checked);
            }

            tv.setText(permBean.getName());
        }


    }

    class ViewHolder2 extends RecyclerView.ViewHolder {

        PermBean permBean;

        public ViewHolder2(View view) {
            super(view);

        }

        public void bindView(PermBean permBean) {


        }


    }


}
