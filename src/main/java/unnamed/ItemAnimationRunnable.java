/*
 * Starts one batch of pending RecyclerView item animations for a DefaultItemAnimator: type 0 runs
 * moves, type 1 runs changes, and any other value runs additions. For each entry it records the
 * holder in the animator's matching running list, sets up a ViewPropertyAnimator with the
 * animator's duration and a listener, and starts it. Once the whole batch has started, the list is
 * emptied and dropped from the animator's pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
    public final int type;
    /**
     * A batch owned by the animator, holding MoveInfo, ChangeInfo or ViewHolder entries depending
     * on type.
     */
    public final ArrayList pending;
    public final DefaultItemAnimator itemAnimator;

    public ItemAnimationRunnable(DefaultItemAnimator defaultItemAnimator, ArrayList arrayList, int i) {
        this.type = i;
        this.itemAnimator = defaultItemAnimator;
        this.pending = arrayList;
    }

    @Override
    public final void run() {
        int i = this.type;
        int i2 = 0;
        ArrayList arrayList = this.pending;
        DefaultItemAnimator defaultItemAnimator = this.itemAnimator;
        switch (i) {
            case 0:
                // The size is read once, so entries added while the loop runs are not started,
                // though the later clear still removes them.
                int size = arrayList.size();
                while (true) {
                    int i3 = i2;
                    i2++;
                    if (i3 < size) {
                        Object obj = arrayList.get(i3);
                        MoveInfo moveInfo = (MoveInfo) obj;
                        ViewHolder viewHolder = moveInfo.holder;
                        defaultItemAnimator.getClass();
                        int i4 = moveInfo.fromX;
                        int i5 = moveInfo.fromY;
                        int i6 = moveInfo.toX;
                        int i7 = moveInfo.toY;
                        View view = viewHolder.itemView;
                        // Each delta is target minus source, so fromX 10 and toX 40 give 30. Only
                        // axes with a nonzero delta are animated back to translation 0, and both
                        // deltas are handed to the listener.
                        int i8 = i6 - i4;
                        int i9 = i7 - i5;
                        if (i8 != 0) {
                            view.animate().translationX(0.0f);
                        }
                        if (i9 != 0) {
                            view.animate().translationY(0.0f);
                        }
                        ViewPropertyAnimator animate = view.animate();
                        // The holder is recorded as running before its animation starts, so it is
                        // tracked for the whole animation.
                        defaultItemAnimator.mMoveAnimations.add(viewHolder);
                        ViewPropertyAnimator listener = animate.setDuration(defaultItemAnimator.mMoveDuration).setListener(new MoveAnimatorListener(defaultItemAnimator, viewHolder, i8, view, i9, animate));
                        listener.start();
                    } else {
                        // Because the batch is emptied, running this again would find nothing to
                        // start.
                        arrayList.clear();
                        defaultItemAnimator.mMovesList.remove(arrayList);
                        return;
                    }
                }
            case 1:
                int size2 = arrayList.size();
                while (true) {
                    int i10 = i2;
                    i2++;
                    if (i10 < size2) {
                        Object obj1 = arrayList.get(i10);
                        ChangeInfo changeInfo = (ChangeInfo) obj1;
                        ArrayList arrayList3 = defaultItemAnimator.mChangeAnimations;
                        long j = defaultItemAnimator.mChangeDuration;
                        ViewHolder viewHolder2 = changeInfo.oldHolder;
                        // Either holder of a change may be null, so each side is animated only
                        // when its view exists.
                        View view2 = viewHolder2 == null ? null : viewHolder2.itemView;
                        ViewHolder viewHolder3 = changeInfo.newHolder;
                        View view3 = viewHolder3 == null ? null : viewHolder3.itemView;
                        View view4 = view2;
                        if (view2 != null) {
                            ViewPropertyAnimator duration = view2.animate().setDuration(j);
                            arrayList3.add(changeInfo.oldHolder);
                            // The old view slides by the full offset while fading to alpha 0; for
                            // example, fromX 0 and toX 50 move it 50 pixels right.
                            duration.translationX((float) (changeInfo.toX - changeInfo.fromX));
                            duration.translationY((float) (changeInfo.toY - changeInfo.fromY));
                            duration.alpha(0.0f).setListener(new ChangeAnimatorListener(defaultItemAnimator, changeInfo, duration, view4, 0)).start();
                        }
                        if (view3 != null) {
                            ViewPropertyAnimator animate2 = view3.animate();
                            arrayList3.add(changeInfo.newHolder);
                            // The new view returns to zero translation at full opacity over the
                            // same change duration. The listener's last argument, 0 here and 1 for
                            // the old view above, tells the shared listener class which side it
                            // serves.
                            animate2.translationX(0.0f).translationY(0.0f).setDuration(j).alpha(1.0f).setListener(new ChangeAnimatorListener(defaultItemAnimator, changeInfo, animate2, view3, 1)).start();
                        }
                    } else {
                        arrayList.clear();
                        defaultItemAnimator.mChangesList.remove(arrayList);
                        return;
                    }
                }
            default:
                int size3 = arrayList.size();
                while (true) {
                    int i11 = i2;
                    i2++;
                    if (i11 < size3) {
                        Object obj2 = arrayList.get(i11);
                        ViewHolder viewHolder4 = (ViewHolder) obj2;
                        defaultItemAnimator.getClass();
                        View view5 = viewHolder4.itemView;
                        ViewPropertyAnimator animate3 = view5.animate();
                        defaultItemAnimator.mAddAnimations.add(viewHolder4);
                        // Additions only fade to alpha 1 over mAddDuration; no translation is
                        // applied.
                        ViewPropertyAnimator listener2 = animate3.alpha(1.0f).setDuration(defaultItemAnimator.mAddDuration).setListener(new AddAnimatorListener(defaultItemAnimator, viewHolder4, view5, animate3));
                        listener2.start();
                    } else {
                        arrayList.clear();
                        defaultItemAnimator.mAdditionsList.remove(arrayList);
                        return;
                    }
                }
        }
    }
}
