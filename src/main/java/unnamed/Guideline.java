/*
 * Zero-thickness guide line inside a parent widget. Its single anchor (top when orientation is 0,
 * left when it is 1) stands in for every anchor slot. addToSolver turns a begin offset, end offset
 * or percent into solver constraints against the parent's edges on that axis. updateFromSolver
 * reads the solved position back into x or y and stretches the line across the parent.
 * setFinalValue can pin a position ahead of solving, and the next addToSolver consumes that pin.
 */
package unnamed;

import java.util.ArrayList;

public final class Guideline extends ConstraintWidget {
    public boolean mResolved;
    public ConstraintAnchor mAnchor;
    /**
     * A value of -1 in any of these three fields means unset; addToSolver uses the first one set,
     * in the order begin, end, percent.
     */
    public float mRelativePercent = -1.0F;
    public int mRelativeBegin = -1;
    public int mRelativeEnd = -1;
    /**
     * 0 gives a horizontal line placed by y and anchored at top; 1 gives a vertical line placed by
     * x and anchored at left.
     */
    public int mOrientation = 0;

    public Guideline() {
        this.mAnchor = mTop;
        this.mAnchors.clear();
        this.mAnchors.add(this.mAnchor);
        // Every slot of the anchor list points at the one anchor, so code that looks up any side
        // finds the guide's anchor.
        ConstraintAnchor[] anchors = this.mListAnchors;
        int length = anchors.length;

        for (int i = 0; i < length; ++i) {
            anchors[i] = this.mAnchor;
        }

    }

    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        // Without a parent there is nothing to span, so the position is left untouched.
        if (this.mParent != null) {
            ConstraintAnchor anchor = this.mAnchor;
            int value = LinearSystem.getObjectVariableValue(anchor);
            // For a vertical guide the solved value becomes x, with width 0 and the parent's
            // height; a horizontal guide mirrors this on y.
            if (this.mOrientation == 1) {
                this.mX = value;
                this.mY = 0;
                this.setHeight(this.mParent.getHeight());
                this.setWidth(0);
            } else {
                this.mX = 0;
                this.mY = value;
                this.setWidth(this.mParent.getWidth());
                this.setHeight(0);
            }
        }

    }

    /**
     * Pins the position and marks the guide resolved; the next addToSolver then emits an equality
     * to this value instead of the relative rule.
     */
    public final void setFinalValue(int position) {
        this.mAnchor.setFinalValue(position);
        this.mResolved = true;
    }

    public final void setOrientation(int orientation) {
        // Setting the same orientation again does nothing; a change swaps the anchor and rebuilds
        // both anchor lists as the constructor does.
        if (this.mOrientation != orientation) {
            this.mOrientation = orientation;
            ArrayList anchorList = this.mAnchors;
            anchorList.clear();
            if (this.mOrientation == 1) {
                this.mAnchor = mLeft;
            } else {
                this.mAnchor = mTop;
            }

            anchorList.add(this.mAnchor);
            ConstraintAnchor[] anchors = this.mListAnchors;
            int length = anchors.length;

            for (int i = 0; i < length; ++i) {
                anchors[i] = this.mAnchor;
            }
        }

    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidget parent = this.mParent;
        if (parent != null) {
            // Parent anchors 2 and 4 are used for a vertical guide; a horizontal guide switches to
            // 3 and 5 below.
            ConstraintAnchor begin = parent.getAnchor(2);
            ConstraintAnchor end = parent.getAnchor(4);
            ConstraintWidget widget = this.mParent;
            boolean parentWrapContent;
            // parentWrapContent is set when the parent's behaviour on this axis is 2, read from
            // index 0 here and from index 1 for a horizontal guide.
            if (widget != null && widget.mListDimensionBehaviors[0] == 2) {
                parentWrapContent = true;
            } else {
                parentWrapContent = false;
            }

            if (this.mOrientation == 0) {
                begin = parent.getAnchor(3);
                end = parent.getAnchor(5);
                widget = this.mParent;
                if (widget != null && widget.mListDimensionBehaviors[1] == 2) {
                    parentWrapContent = true;
                } else {
                    parentWrapContent = false;
                }
            }

            SolverVariable guide;
            // A pinned position wins: the guide is fixed to it. If the parent wraps content, the
            // guide is also kept at or before the parent's end, and at or after its begin for
            // end-relative guides.
            if (this.mResolved && this.mAnchor.mHasFinalValue) {
                guide = system.createObjectVariable(this.mAnchor);
                system.addEquality(guide, this.mAnchor.getFinalValue());
                if (this.mRelativeBegin != -1) {
                    if (parentWrapContent) {
                        system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
                    }
                } else if (this.mRelativeEnd != -1 && parentWrapContent) {
                    SolverVariable parentEnd = system.createObjectVariable(end);
                    system.addGreaterThan(guide, system.createObjectVariable(begin), 0, 5);
                    system.addGreaterThan(parentEnd, guide, 0, 5);
                }

                // Cleared so the pin applies to this pass only; later passes fall back to the
                // relative rules unless setFinalValue is called again.
                this.mResolved = false;
            } else if (this.mRelativeBegin != -1) {
                guide = system.createObjectVariable(this.mAnchor);
                // guide = parent begin + mRelativeBegin at strength 8; for example, begin 0 and
                // offset 40 place the guide at 40.
                system.addEquality(guide, system.createObjectVariable(begin), this.mRelativeBegin, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
                }
            } else if (this.mRelativeEnd != -1) {
                guide = system.createObjectVariable(this.mAnchor);
                SolverVariable parentEnd = system.createObjectVariable(end);
                // guide = parent end − mRelativeEnd; for example, end 300 and offset 20 give 280.
                system.addEquality(guide, parentEnd, -this.mRelativeEnd, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(guide, system.createObjectVariable(begin), 0, 5);
                    system.addGreaterThan(parentEnd, guide, 0, 5);
                }
            } else if (this.mRelativePercent != -1.0F) {
                SolverVariable percentGuide = system.createObjectVariable(this.mAnchor);
                SolverVariable parentEnd = system.createObjectVariable(end);
                float percent = this.mRelativePercent;
                // The row weights the guide by −1 and the parent's end by the percent. Taken as
                // zero, percent 0.25 with end 400 puts the guide at 100. Only the end enters the
                // row, not the begin.
                ArrayRow row = system.createRow();
                row.variables.put(percentGuide, -1.0F);
                row.variables.put(parentEnd, percent);
                system.addConstraint(row);
            }
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(int anchorType) {
        // The int is first converted to an anchor type. Types 1 and 3 return the anchor only for a
        // vertical guide, and 2 and 4 only for a horizontal one; every other case returns null.
        int type = ConstraintAnchorTypes.toAnchorType(anchorType);
        switch (type) {
            case 1:
            case 3:
                if (this.mOrientation == 1) {
                    return this.mAnchor;
                }
                break;
            case 2:
            case 4:
                if (this.mOrientation == 0) {
                    return this.mAnchor;
                }
        }

        return null;
    }

    @Override
    public final boolean isResolvedHorizontally() {
        // Both axes report the same flag, which setFinalValue sets and addToSolver clears.
        return this.mResolved;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.mResolved;
    }
}
