package com.calderio.home_impl.components.table;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * 固定行头列头的表格：只为可见的格子建 View，滚出去的格子按类型回收再用；
 * 单击报告格子（或其登记的子 View）、行头、列头、左上角，长按后拖过的子 View 逐个报告
 */
public class AdaptiveTableLayout extends ViewGroup {

    private LinkedAdaptiveTableAdapter<ViewHolder> mAdapter;
    private final SparseMatrix<ViewHolder> mItems = new SparseMatrix<>();
    private final SparseArray<ViewHolder> mRowHeaders = new SparseArray<>();
    private final SparseArray<ViewHolder> mColumnHeaders = new SparseArray<>();
    private ViewHolder mLeftTop;
    private final SparseArray<Deque<ViewHolder>> mRecycled = new SparseArray<>();
    private AdaptiveTableVisibleAreaObserver mVisibleAreaObserver;
    private boolean mDragAndDropEnabled;
    private int mScrollX;
    private int mScrollY;
    private final GestureDetector mGestureDetector;
    private final SmoothScrollRunnable mScrollerRunnable;
    private boolean mTouchSelecting;
    private View mTouchSelectView;

    public AdaptiveTableLayout(Context context) {
        this(context, null);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScrollerRunnable = new SmoothScrollRunnable(this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScrollerRunnable.forceFinished();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy((int) distanceX, (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mScrollerRunnable.start(mScrollX, mScrollY, (int) velocityX / 2, (int) velocityY / 2,
                        maxScrollX(), maxScrollY());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mTouchSelecting = true;
                mTouchSelectView = null;
                onTouchSelect(e.getX(), e.getY());
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(LinkedAdaptiveTableAdapter<? extends ViewHolder> adapter) {
        removeAllViewsInLayout();
        clearHolders();
        mAdapter = (LinkedAdaptiveTableAdapter<ViewHolder>) adapter;
        mAdapter.attach(this);
        mScrollX = 0;
        mScrollY = 0;
        requestLayout();
    }

    public void setVisibleAreaObserver(AdaptiveTableVisibleAreaObserver observer) {
        mVisibleAreaObserver = observer;
    }

    /** 行列拖动换位，这里不提供，只记住开关 */
    public void setDragAndDropEnabled(boolean enabled) {
        mDragAndDropEnabled = enabled;
    }

    public boolean isDragAndDropEnabled() {
        return mDragAndDropEnabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        mScrollX = Math.max(0, Math.min(x, maxScrollX()));
        mScrollY = Math.max(0, Math.min(y, maxScrollY()));
        refresh();
        if (mVisibleAreaObserver != null && mAdapter != null) {
            mVisibleAreaObserver.tempAreaChange(mScrollX, mScrollY, mScrollX + viewportWidth(), mScrollY + viewportHeight());
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(mScrollX + x, mScrollY + y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null) return;
        mScrollX = Math.min(mScrollX, maxScrollX());
        mScrollY = Math.min(mScrollY, maxScrollY());
        refresh();
        if (mVisibleAreaObserver != null) {
            mVisibleAreaObserver.fillAreaChange(mScrollX, mScrollY, mScrollX + viewportWidth(), mScrollY + viewportHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchSelecting) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                onTouchSelect(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchSelecting = false;
                mTouchSelectView = null;
            }
            return true;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /*--------------------------------- 位置 ---------------------------------*/

    private int columnLeft(int column) {
        int left = 0;
        for (int c = 1; c < column; c++) left += mAdapter.getColumnWidth(c);
        return left;
    }

    private int rowTop(int row) {
        int top = 0;
        for (int r = 1; r < row; r++) top += mAdapter.getRowHeight(r);
        return top;
    }

    private int viewportWidth() {
        return Math.max(0, getWidth() - mAdapter.getHeaderRowWidth());
    }

    private int viewportHeight() {
        return Math.max(0, getHeight() - mAdapter.getHeaderColumnHeight());
    }

    private int maxScrollX() {
        return mAdapter == null ? 0 : Math.max(0, columnLeft(mAdapter.getColumnCount()) - viewportWidth());
    }

    private int maxScrollY() {
        return mAdapter == null ? 0 : Math.max(0, rowTop(mAdapter.getRowCount()) - viewportHeight());
    }

    /*--------------------------------- 建与回收 ---------------------------------*/

    private void clearHolders() {
        for (ViewHolder holder : new ArrayList<>(mItems.getAll())) {
            mItems.remove(holder.getRowIndex(), holder.getColumnIndex());
        }
        mRowHeaders.clear();
        mColumnHeaders.clear();
        mLeftTop = null;
        mRecycled.clear();
    }

    private ViewHolder obtain(int type) {
        Deque<ViewHolder> pool = mRecycled.get(type);
        ViewHolder holder = pool == null ? null : pool.poll();
        if (holder == null) {
            switch (type) {
                case ViewHolderType.ITEM:
                    holder = mAdapter.onCreateItemViewHolder(this);
                    break;
                case ViewHolderType.ROW_HEADER:
                    holder = mAdapter.onCreateRowHeaderViewHolder(this);
                    break;
                case ViewHolderType.COLUMN_HEADER:
                    holder = mAdapter.onCreateColumnHeaderViewHolder(this);
                    break;
                default:
                    holder = mAdapter.onCreateLeftTopHeaderViewHolder(this);
                    break;
            }
            holder.setItemType(type);
        }
        // 格子垫在最下，列头行头在上，左上角最上
        int index = type == ViewHolderType.ITEM ? 0
                : type != ViewHolderType.FIRST_HEADER && mLeftTop != null ? getChildCount() - 1 : -1;
        addViewInLayout(holder.getItemView(), index, generateDefaultLayoutParams(), true);
        return holder;
    }

    private void recycle(ViewHolder holder) {
        removeViewInLayout(holder.getItemView());
        Deque<ViewHolder> pool = mRecycled.get(holder.getItemType());
        if (pool == null) {
            pool = new ArrayDeque<>();
            mRecycled.put(holder.getItemType(), pool);
        }
        pool.push(holder);
    }

    private void bind(ViewHolder holder, int row, int column) {
        holder.setRowIndex(row);
        holder.setColumnIndex(column);
        if (row == 0 && column == 0) mAdapter.onBindLeftTopHeaderViewHolder(holder);
        else if (row == 0) mAdapter.onBindHeaderColumnViewHolder(holder, column);
        else if (column == 0) mAdapter.onBindHeaderRowViewHolder(holder, row);
        else mAdapter.onBindViewHolder(holder, row, column);
    }

    private void place(ViewHolder holder, int left, int top, int width, int height) {
        View view = holder.getItemView();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(left, top, left + width, top + height);
    }

    /** 按当前滚动位置补齐可见的格子与行列头，回收看不见的 */
    private void refresh() {
        if (mAdapter == null || getWidth() == 0) return;
        int headerWidth = mAdapter.getHeaderRowWidth();
        int headerHeight = mAdapter.getHeaderColumnHeight();
        int firstColumn = Integer.MAX_VALUE, lastColumn = -1;
        for (int c = 1, x = 0; c < mAdapter.getColumnCount(); x += mAdapter.getColumnWidth(c), c++) {
            if (x + mAdapter.getColumnWidth(c) > mScrollX && x < mScrollX + viewportWidth()) {
                firstColumn = Math.min(firstColumn, c);
                lastColumn = c;
            }
        }
        int firstRow = Integer.MAX_VALUE, lastRow = -1;
        for (int r = 1, y = 0; r < mAdapter.getRowCount(); y += mAdapter.getRowHeight(r), r++) {
            if (y + mAdapter.getRowHeight(r) > mScrollY && y < mScrollY + viewportHeight()) {
                firstRow = Math.min(firstRow, r);
                lastRow = r;
            }
        }
        for (ViewHolder holder : new ArrayList<>(mItems.getAll())) {
            int r = holder.getRowIndex(), c = holder.getColumnIndex();
            if (r < firstRow || r > lastRow || c < firstColumn || c > lastColumn) {
                mItems.remove(r, c);
                recycle(holder);
            }
        }
        recycleHeaders(mColumnHeaders, firstColumn, lastColumn);
        recycleHeaders(mRowHeaders, firstRow, lastRow);

        for (int r = firstRow; r <= lastRow; r++) {
            for (int c = firstColumn; c <= lastColumn; c++) {
                ViewHolder holder = mItems.get(r, c);
                if (holder == null) {
                    holder = obtain(ViewHolderType.ITEM);
                    bind(holder, r, c);
                    mItems.put(r, c, holder);
                }
                place(holder, headerWidth + columnLeft(c) - mScrollX, headerHeight + rowTop(r) - mScrollY,
                        mAdapter.getColumnWidth(c), mAdapter.getRowHeight(r));
            }
        }
        for (int c = firstColumn; c <= lastColumn; c++) {
            ViewHolder holder = mColumnHeaders.get(c);
            if (holder == null) {
                holder = obtain(ViewHolderType.COLUMN_HEADER);
                bind(holder, 0, c);
                mColumnHeaders.put(c, holder);
            }
            place(holder, headerWidth + columnLeft(c) - mScrollX, 0, mAdapter.getColumnWidth(c), headerHeight);
        }
        for (int r = firstRow; r <= lastRow; r++) {
            ViewHolder holder = mRowHeaders.get(r);
            if (holder == null) {
                holder = obtain(ViewHolderType.ROW_HEADER);
                bind(holder, r, 0);
                mRowHeaders.put(r, holder);
            }
            place(holder, 0, headerHeight + rowTop(r) - mScrollY, headerWidth, mAdapter.getRowHeight(r));
        }
        if (mLeftTop == null) {
            mLeftTop = obtain(ViewHolderType.FIRST_HEADER);
            bind(mLeftTop, 0, 0);
        }
        place(mLeftTop, 0, 0, headerWidth, headerHeight);
        invalidate();
    }

    private void recycleHeaders(SparseArray<ViewHolder> headers, int first, int last) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.keyAt(i) < first || headers.keyAt(i) > last) {
                recycle(headers.valueAt(i));
                headers.removeAt(i);
            }
        }
    }

    /** 重新绑定所有在场的格子（行列数可能变了，看不见的在 refresh 中回收） */
    void rebindAll() {
        for (ViewHolder holder : mItems.getAll()) {
            if (holder.getRowIndex() < mAdapter.getRowCount() && holder.getColumnIndex() < mAdapter.getColumnCount()) {
                bind(holder, holder.getRowIndex(), holder.getColumnIndex());
            }
        }
        for (int i = 0; i < mColumnHeaders.size(); i++) {
            if (mColumnHeaders.keyAt(i) < mAdapter.getColumnCount()) bind(mColumnHeaders.valueAt(i), 0, mColumnHeaders.keyAt(i));
        }
        for (int i = 0; i < mRowHeaders.size(); i++) {
            if (mRowHeaders.keyAt(i) < mAdapter.getRowCount()) bind(mRowHeaders.valueAt(i), mRowHeaders.keyAt(i), 0);
        }
        if (mLeftTop != null) bind(mLeftTop, 0, 0);
        if (getWidth() == 0) requestLayout();
        else scrollTo(mScrollX, mScrollY);
    }

    void rebind(int row, int column) {
        ViewHolder holder;
        if (row == 0 && column == 0) holder = mLeftTop;
        else if (row == 0) holder = mColumnHeaders.get(column);
        else if (column == 0) holder = mRowHeaders.get(row);
        else holder = mItems.get(row, column);
        if (holder != null) {
            bind(holder, row, column);
            View view = holder.getItemView();
            place(holder, view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
        }
    }

    /*--------------------------------- 点击 ---------------------------------*/

    private static boolean contains(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    private ViewHolder holderAt(float x, float y) {
        if (mLeftTop != null && contains(mLeftTop.getItemView(), x, y)) return mLeftTop;
        for (int i = 0; i < mColumnHeaders.size(); i++) {
            if (contains(mColumnHeaders.valueAt(i).getItemView(), x, y)) return mColumnHeaders.valueAt(i);
        }
        for (int i = 0; i < mRowHeaders.size(); i++) {
            if (contains(mRowHeaders.valueAt(i).getItemView(), x, y)) return mRowHeaders.valueAt(i);
        }
        for (ViewHolder holder : mItems.getAll()) {
            if (contains(holder.getItemView(), x, y)) return holder;
        }
        return null;
    }

    /** 格子里登记过、看得见、且在 (x, y) 处的子 View */
    private View clickChildAt(ViewHolder holder, float x, float y) {
        View itemView = holder.getItemView();
        for (int id : holder.getCLickChildren()) {
            View child = itemView.findViewById(id);
            if (child == null || !child.isShown()) continue;
            float left = child.getLeft(), top = child.getTop();
            for (View parent = (View) child.getParent(); parent != itemView; parent = (View) parent.getParent()) {
                left += parent.getLeft();
                top += parent.getTop();
            }
            left += itemView.getLeft();
            top += itemView.getTop();
            if (x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) return child;
        }
        return null;
    }

    private void onTap(float x, float y) {
        ViewHolder holder = holderAt(x, y);
        if (holder == null || mAdapter == null) return;
        OnItemClickListener listener = mAdapter.getOnItemClickListener();
        int row = holder.getRowIndex(), column = holder.getColumnIndex();
        if (holder.getItemType() == ViewHolderType.ITEM) {
            View child = clickChildAt(holder, x, y);
            OnItemChildClickListener childListener = mAdapter.getOnItemChildClickListener();
            if (child != null && childListener != null) childListener.onItemChildClick(row, column, child);
            else if (listener != null) listener.onItemClick(row, column);
        } else if (listener != null) {
            if (holder.getItemType() == ViewHolderType.COLUMN_HEADER) listener.onColumnHeaderClick(column);
            else if (holder.getItemType() == ViewHolderType.ROW_HEADER) listener.onRowHeaderClick(row);
            else listener.onLeftTopHeaderClick();
        }
    }

    private void onTouchSelect(float x, float y) {
        ViewHolder holder = holderAt(x, y);
        OnItemChildClickListener childListener = mAdapter == null ? null : mAdapter.getOnItemChildClickListener();
        if (holder == null || holder.getItemType() != ViewHolderType.ITEM || childListener == null) return;
        View child = clickChildAt(holder, x, y);
        if (child != null && child != mTouchSelectView) {
            mTouchSelectView = child;
            childListener.onItemTouchClick(holder.getRowIndex(), holder.getColumnIndex(), child, true);
        }
    }
}
