// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// which no registry here serves (only the different 3.x/4.x API is): only the members this app calls.
// Rows: [one header row holding all header views] data... [one footer row] [load-more row]; or, when
// there is no data, the empty view (after the header row if setHeaderAndEmpty(true)).
// Listener positions exclude the header row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private boolean mHeadAndEmptyEnable;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;
    private boolean mLoadFailed;
    private boolean mLoadMoreEndGone;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Class<?> mHolderClass;
    private boolean mHolderClassKnown;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mNextLoadEnable = true;
            mLoading = false;
            mLoadFailed = false;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(position, data);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(position, newData);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    // ---- header, footer and empty view ----

    private static LinearLayout rowLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        // Header and footer rows are always vertical in this stub, unlike the library, whose
        // addHeaderView and addFooterView overloads also take an orientation.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = rowLayout(header);
        detach(header);
        mHeaderLayout.addView(header);
        // Each added header redraws the whole list in this stub. The library calls
        // notifyItemInserted only when the header row first appears, and adds nothing else to the
        // list.
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Replaces the first header view, or adds it when there is none. */
    public int setHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return addHeaderView(header);
        if (mHeaderLayout.getChildAt(0) != header) {
            mHeaderLayout.removeViewAt(0);
            detach(header);
            mHeaderLayout.addView(header, 0);
        }
        return 0;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = rowLayout(footer);
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    private int footerCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Sets this adapter on the RecyclerView. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // This stub only sets the adapter. The library also keeps the RecyclerView for
        // getRecyclerView() and throws if the adapter is bound a second time.
        recyclerView.setAdapter(this);
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (emptyView == null) {
            if (mEmptyLayout != null) mEmptyLayout.removeAllViews();
        } else {
            if (mEmptyLayout == null) { // sized once, when made: later params would replace the RecyclerView's own
                mEmptyLayout = new FrameLayout(emptyView.getContext());
                ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
                mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                        lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
            }
            mEmptyLayout.removeAllViews();
            detach(emptyView);
            mEmptyLayout.addView(emptyView);
        }
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private boolean isEmptyShowing() {
        return mEmptyView != null && mData.isEmpty();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // The recyclerView argument is ignored in this stub. The library stores it as the
        // adapter's RecyclerView when none is bound yet.
        int before = loadMoreCount();
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
        mLoadFailed = false;
        notifyLoadMore(before);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnable = enable;
        if (enable) {
            mNextLoadEnable = true;
            mLoading = false;
            mLoadFailed = false;
        }
        notifyLoadMore(before);
    }

    /** Ends the current request; the next one starts when the load-more row is bound again (not after loadMoreEnd). */
    public void loadMoreComplete() {
        if (!mLoading) return;
        int before = loadMoreCount();
        mLoading = false;
        notifyLoadMore(before);
    }

    /** Ends the current request as failed: the row then asks for a tap, which starts the request again. */
    public void loadMoreFail() {
        int before = loadMoreCount();
        mLoading = false;
        mLoadFailed = before == 1;
        notifyLoadMore(before);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more requests until setEnableLoadMore(true) or setNewData; gone hides the end row. */
    public void loadMoreEnd(boolean gone) {
        int before = loadMoreCount();
        mLoading = false;
        mLoadFailed = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        notifyLoadMore(before);
    }

    /** Turns load more off, and back on once the list is seen to fill the RecyclerView. */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setEnableLoadMore(false);
        // Only a LinearLayoutManager (GridLayoutManager included) is checked in this stub. With
        // any other layout manager, load more stays off, whereas the library also measures a
        // StaggeredGridLayoutManager before turning it back on.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int last = lm.findLastCompletelyVisibleItemPosition();
                if (last + 1 != getItemCount() || lm.findFirstCompletelyVisibleItemPosition() != 0) setEnableLoadMore(true);
            }
        });
    }

    private int loadMoreCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        return !mNextLoadEnable && mLoadMoreEndGone ? 0 : 1;
    }

    private void notifyLoadMore(int before) {
        int after = loadMoreCount();
        int pos = getHeaderLayoutCount() + mData.size() + footerCount();
        if (before == 1 && after == 0) notifyItemRemoved(pos);
        else if (before == 0 && after == 1) notifyItemInserted(pos);
        else if (after == 1) notifyItemChanged(pos);
    }

    private void bindLoadMore(K holder) {
        ((TextView) holder.itemView).setText(mLoadFailed ? "加载失败，点击重试" : mNextLoadEnable ? "正在加载..." : "没有更多了");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadFailed = false;
                notifyLoadMore(loadMoreCount());
            }
        });
        holder.itemView.setClickable(mLoadFailed);
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || !mNextLoadEnable || mLoading || mLoadFailed) return;
        mLoading = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    // ---- expandable items ----

    public int expand(int position, boolean animate) {
        // The animate argument is ignored in this stub, which always notifies a change plus a
        // range insert. The library calls notifyDataSetChanged instead when animate is false.
        int p = position - getHeaderLayoutCount();
        if (!(getItem(p) instanceof IExpandable)) return 0;
        IExpandable item = (IExpandable) getItem(p);
        if (item.isExpanded()) return 0;
        item.setExpanded(true);
        List<T> visible = new ArrayList<>();
        visibleSubItems(item, visible);
        mData.addAll(p + 1, visible);
        notifyItemChanged(position);
        if (!visible.isEmpty()) notifyItemRangeInserted(position + 1, visible.size());
        return visible.size();
    }

    public int collapse(int position, boolean animate) {
        // As in expand, animate is ignored in this stub, which always notifies a range removal.
        // The library calls notifyDataSetChanged when animate is false.
        int p = position - getHeaderLayoutCount();
        if (!(getItem(p) instanceof IExpandable)) return 0;
        IExpandable item = (IExpandable) getItem(p);
        if (!item.isExpanded()) return 0;
        List<T> visible = new ArrayList<>();
        visibleSubItems(item, visible);
        int count = Math.min(visible.size(), mData.size() - p - 1);
        mData.subList(p + 1, p + 1 + count).clear();
        item.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private void visibleSubItems(IExpandable item, List<T> out) {
        List<?> subs = item.getSubItems();
        if (subs == null) return;
        for (Object sub : subs) {
            out.add((T) sub);
            if (sub instanceof IExpandable && ((IExpandable) sub).isExpanded()) visibleSubItems((IExpandable) sub, out);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // While the empty view shows, this stub never counts the footer or load-more rows. The
        // library can keep the footer beside the empty view through setHeaderFooterEmpty.
        if (isEmptyShowing()) return 1 + (mHeadAndEmptyEnable ? getHeaderLayoutCount() : 0);
        return getHeaderLayoutCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (isEmptyShowing()) return mHeadAndEmptyEnable && headers == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < headers) return HEADER_VIEW;
        int p = position - headers;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW && mHeaderLayout != null) {
            detach(mHeaderLayout);
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW && mFooterLayout != null) {
            detach(mFooterLayout);
            holder = createBaseViewHolder(mFooterLayout);
        } else if (viewType == EMPTY_VIEW && mEmptyLayout != null) {
            detach(mEmptyLayout);
            holder = createBaseViewHolder(mEmptyLayout);
        } else if (viewType == LOADING_VIEW) {
            // The load-more row is a plain TextView with three fixed texts in this stub, where the
            // library inflates the layout of its LoadMoreView (by default SimpleLoadMoreView, with
            // a progress bar).
            TextView view = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            view.setTextColor(0xff999999);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(view);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (mLayoutInflater == null) mLayoutInflater = LayoutInflater.from(parent.getContext());
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Builds the subclass's K when it is a BaseViewHolder subclass with a (View) constructor, else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (!mHolderClassKnown) {
            mHolderClassKnown = true;
            for (Class<?> z = getClass(); z != null && mHolderClass == null; z = z.getSuperclass()) {
                Type type = z.getGenericSuperclass();
                if (!(type instanceof ParameterizedType)) continue;
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        mHolderClass = (Class<?>) arg;
                        break;
                    }
                }
            }
        }
        if (mHolderClass != null && mHolderClass != BaseViewHolder.class) {
            try {
                Class<?> outer = mHolderClass.getEnclosingClass();
                if (outer != null && mHolderClass.isMemberClass() && !Modifier.isStatic(mHolderClass.getModifiers())) {
                    Constructor<?> c = mHolderClass.getDeclaredConstructor(outer, View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(outer.isInstance(this) ? this : null, view);
                }
                Constructor<?> c = mHolderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception ignored) {
                // no usable (View) constructor: fall back to BaseViewHolder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int p = holder.dataPosition();
                            if (mOnItemClickListener != null && p >= 0) mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, p);
                        }
                    });
                }
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) return glm.getSpanCount();
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }

    /** The view with viewId in the row at this layout position, or null when that row is not laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
        if (vh == null) return null;
        return vh instanceof BaseViewHolder ? ((BaseViewHolder) vh).getView(viewId) : vh.itemView.findViewById(viewId);
    }
}
