/*
 * A generic RecyclerView adapter that inflates every row from one layout resource, keeps its items
 * in a mutable list and leaves per-row binding to subclasses through bindItem. onCreateViewHolder
 * wraps each inflated view in an ItemHolder. onBindViewHolder attaches a click callback that
 * forwards the position, view and item to the optional itemClick handler, then calls bindItem.
 * updateData replaces the list contents in place and by default tells RecyclerView to redraw.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @LayoutRes
    public final int layoutRes;
    /**
     * updateData fills and clears this list in place, so the list object handed to the constructor
     * is the one that gets changed. Direct edits to it only show after a notify call.
     */
    public List<T> dataList;
    /**
     * 子类直接实现
     */
    public abstract void bindItem(View view, T data, int position);


    /**
     * Example: defaults 3 ignores both arguments, giving layout 0 and a fresh empty ArrayList;
     * defaults 0 keeps both as passed.
     */
    public BaseItemAdapter(@LayoutRes int layoutRes, List<T> dataList, int defaults) {
        // defaults: bit 1 uses layout 0, bit 2 uses a new empty list
        if ((defaults & 1) != 0) {
            layoutRes = 0;
        }
        if ((defaults & 2) != 0) {
            dataList = new ArrayList<>();
        }
        this.layoutRes = layoutRes;
        this.dataList = dataList;
    }


    public void updateData(List<? extends T> list, boolean notifyDataSetChanged) {
        this.dataList.clear();
        if (list != null) {
            this.dataList.addAll(list);
        }
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Default-argument bridge: defaults 1 drops the list, so updateData only clears; defaults 2
     * forces notify to true. The last argument is ignored.
     */
    public static void updateData$default(BaseItemAdapter baseItemAdapter, List list, boolean notify, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            list = null;
        }
        if ((defaults & 2) != 0) {
            notify = true;
        }
        baseItemAdapter.updateData(list, notify);
    }

    public Function3<? super Integer, ? super View, ? super T, Unit> itemClick;

    public final void setItemClick(Function3<? super Integer, ? super View, ? super T, Unit> block) {
        itemClick = block;
    }


    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * @param holder   Adapter.ItemHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View rootView = holder.itemView;
        ViewExtKt.clickWithDebounce(rootView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The handler is read at click time, so one set after binding still fires.
                Function3<? super Integer, ? super View, ? super T, Unit> click = BaseItemAdapter.this.itemClick;
                if (click != null) {
                    click.invoke(position, holder.itemView, BaseItemAdapter.this.dataList.get(position));
                }
                return Unit.INSTANCE;
            }
        });
        View itemView = holder.itemView;
        bindItem(itemView, dataList.get(position), position);
    }

    /**
     * @param parent   ViewGroup
     * @param viewType int
     * @return holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        return new ItemHolder(view);
    }
}
