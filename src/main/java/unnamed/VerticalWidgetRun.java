/*
 * Vertical pass of a dependency-graph layout solver for one ConstraintWidget. update() links this
 * run's startNode, endNode, bottomDependency and dimension to parent, target and horizontal-run
 * nodes, choosing the links by which anchors have targets and by the dimension behavior. apply()
 * then computes the height and start and end positions from those links. The height can come from
 * the parent's height (percent), the horizontal dimension (ratio), the space between two targets,
 * or wrapValue, and position comes from bias. updateResolvedY copies the result to widget.y, and
 * reset and clearDependencies return the nodes to unresolved.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalWidgetRun extends WidgetRun {
    /**
     * Extra node that update offsets from startNode by baselineDistance, or pins to the target of
     * anchors[4]. It is reset together with startNode and endNode.
     */
    public DependencyNode bottomDependency;
    /**
     * Created anew in update whenever useVerticalResolver is set, then passed as the dependency
     * for bottomDependency links.
     */
    public VerticalResolver verticalResolver;

    public VerticalWidgetRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void apply(Dependency dependency) {
        // RunUtils.toDimensionType(state) equal to 3 skips all sizing here and only calls
        // resolveCenter on the widget's start and end anchors.
        if (RunUtils.toDimensionType(state) != 3) {
            ResolutionDimension resolutionDimension = dimension;
            // Sizing runs only when the dimension has its inputs, is still unresolved, and
            // dimensionBehavior is 3.
            if (resolutionDimension.readyToSolve && !resolutionDimension.resolved && dimensionBehavior == 3) {
                ConstraintWidget constraintWidget = widget;
                int defaultHeight = constraintWidget.matchConstraintDefaultHeight;
                // matchConstraintDefaultHeight 2 takes a share of the parent's height (else
                // branch), 3 derives the height from the horizontal dimension, and any other value
                // computes nothing here.
                if (defaultHeight != 2) {
                    if (defaultHeight == 3) {
                        DependencyNode horizontalDimension = constraintWidget.horizontalRun.dimension;
                        if (horizontalDimension.resolved) {
                            int value;
                            // Ratio sides -1 and 1 divide the horizontal value by dimensionRatio,
                            // while side 0 multiplies it. Adding 0.5f before the int cast rounds
                            // non-negative results to the nearest pixel. Example: width 300 with
                            // ratio 1.5 gives 300 / 1.5 + 0.5 = 200.5, so 200 for sides -1 and 1,
                            // and 450 for side 0. Any other side resolves to 0.
                            switch (constraintWidget.dimensionRatioSide) {
                                case -1:
                                    value = (int) ((horizontalDimension.value / constraintWidget.dimensionRatio) + 0.5f);
                                    break;
                                case 0:
                                    value = (int) ((horizontalDimension.value * constraintWidget.dimensionRatio) + 0.5f);
                                    break;
                                case 1:
                                    value = (int) ((horizontalDimension.value / constraintWidget.dimensionRatio) + 0.5f);
                                    break;
                                default:
                                    value = 0;
                                    break;
                            }
                            resolutionDimension.resolve(value);
                        }
                    }
                } else {
                    // With no parent, or an unresolved parent height, the height stays unresolved
                    // until a later call.
                    ConstraintWidget parent = constraintWidget.parent;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            // Example: parent height 800 with matchConstraintPercentHeight 0.25
                            // gives 800 × 0.25 + 0.5 = 200.5, so 200.
                            resolutionDimension.resolve((int) ((parentDimension.value * constraintWidget.matchConstraintPercentHeight) + 0.5f));
                        }
                    }
                }
            }
            DependencyNode dependencyNode = startNode;
            ArrayList startTargets = dependencyNode.targets;
            // Positioning proceeds only when both start and end nodes are ready and at least one
            // of start, end or dimension is still unresolved.
            if (dependencyNode.readyToSolve) {
                DependencyNode dependencyNode2 = endNode;
                ArrayList endTargets = dependencyNode2.targets;
                if (dependencyNode2.readyToSolve
                        && (!dependencyNode.resolved || !dependencyNode2.resolved || !resolutionDimension.resolved)) {
                    if (!resolutionDimension.resolved && dimensionBehavior == 3) {
                        ConstraintWidget constraintWidget = widget;
                        // The height fills the space between the two targets exactly. The
                        // condition reads matchConstraintDefaultWidth and isInVerticalChain.
                        if (constraintWidget.matchConstraintDefaultWidth == 0 && !constraintWidget.isInVerticalChain()) {
                            // Takes the first target of each node; an empty targets list would
                            // throw IndexOutOfBoundsException here.
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            // Example: targets at 100 and 500 with margins 16 and -16 (update
                            // stores the end margin negated) give start 116, end 484 and height
                            // 368.
                            int startValue = startTarget.value + dependencyNode.margin;
                            int endValue = endTarget.value + dependencyNode2.margin;
                            dependencyNode.resolve(startValue);
                            dependencyNode2.resolve(endValue);
                            resolutionDimension.resolve(endValue - startValue);
                            // Returns early, because start and end are already final and the bias
                            // step below must not move them.
                            return;
                        }
                    }
                    // With matchConstraintsType 1, the height is the smaller of the available
                    // space and wrapValue.
                    if (!resolutionDimension.resolved && dimensionBehavior == 3 && matchConstraintsType == 1
                            && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value + dependencyNode.margin;
                        int available = endTarget.value + dependencyNode2.margin - startValue;
                        int wrapValue = resolutionDimension.wrapValue;
                        // Example: 300 available with wrapValue 120 resolves to 120, while 80
                        // available resolves to 80.
                        if (available < wrapValue) {
                            resolutionDimension.resolve(available);
                        } else {
                            resolutionDimension.resolve(wrapValue);
                        }
                    }
                    // Once the height is known, the start is placed by bias inside the span
                    // between the two targets.
                    if (resolutionDimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPosition = startTarget.value;
                        int startWithMargin = dependencyNode.margin + startPosition;
                        int endPosition = endTarget.value;
                        int endWithMargin = dependencyNode2.margin + endPosition;
                        float verticalBiasPercent = widget.verticalBiasPercent;
                        // Both sides on the same node means centering: bias is forced to 0.5 and
                        // the raw target values are used without margins.
                        if (startTarget == endTarget) {
                            // both sides attached to the same node: center it
                            verticalBiasPercent = 0.5f;
                        } else {
                            startPosition = startWithMargin;
                            endPosition = endWithMargin;
                        }
                        // start = (span − height) × bias + start + 0.5, cast to int. Example:
                        // targets 100 and 500, height 200, bias 0.3 gives 200 × 0.3 + 100.5 =
                        // 160.5, so 160.
                        dependencyNode.resolve((int) ((endPosition - startPosition - resolutionDimension.value) * verticalBiasPercent + (startPosition + 0.5f)));
                        // The end is derived from start plus height, so the resolved height is
                        // kept exactly; in the example above it becomes 360.
                        dependencyNode2.resolve(dependencyNode.value + resolutionDimension.value);
                    }
                }
            }
        } else {
            ConstraintWidget constraintWidget = widget;
            resolveCenter(constraintWidget.startAnchor, constraintWidget.endAnchor, 1);
        }
    }

    @Override
    public final void update() {
        DependencyNode dependencyNode2 = bottomDependency;
        ConstraintWidget constraintWidget2 = widget;
        ResolutionDimension resolutionDimension = dimension;
        // A widget flagged needsResolve takes its height from getBodyHeight before any other
        // decision.
        if (constraintWidget2.needsResolve) {
            resolutionDimension.resolve(constraintWidget2.getBodyHeight());
        }
        boolean dimensionResolved = resolutionDimension.resolved;
        ArrayList dependencies = resolutionDimension.dependencies;
        ArrayList targets = resolutionDimension.targets;
        // Only an unresolved height re-reads the behavior from dimensionBehaviors[1]; a resolved
        // one keeps the previous dimensionBehavior.
        if (!dimensionResolved) {
            ConstraintWidget constraintWidget = widget;
            dimensionBehavior = constraintWidget.dimensionBehaviors[1];
            if (constraintWidget.useVerticalResolver) {
                verticalResolver = new VerticalResolver(this);
            }
            int behavior = dimensionBehavior;
            if (behavior != 3) {
                // Behavior 4 under a parent whose behavior is 1 takes the parent's body height
                // minus both anchor margins. It links start and end to the parent's nodes with
                // those margins (the end margin negated) and returns, skipping all further wiring.
                if (behavior == 4) {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null && parent.dimensionBehaviors[1] == 1) {
                        // Example: parent height 1000 with margins 20 and 30 gives 950.
                        int height = parent.getBodyHeight() - widget.startAnchor.getMargin() - widget.endAnchor.getMargin();
                        connect(startNode, parent.verticalRun.startNode, widget.startAnchor.getMargin());
                        connect(endNode, parent.verticalRun.endNode, -widget.endAnchor.getMargin());
                        resolutionDimension.resolve(height);
                        return;
                    }
                }
                // Behavior 1 resolves straight to the widget's own body height.
                if (behavior == 1) {
                    resolutionDimension.resolve(widget.getBodyHeight());
                }
            }
        } else if (dimensionBehavior == 4) {
            // The height is already known, but behavior 4 still needs its start and end tied to
            // the parent; this returns without resizing.
            ConstraintWidget constraintWidget = widget;
            ConstraintWidget parent = constraintWidget.parent;
            if (parent != null && parent.dimensionBehaviors[1] == 1) {
                connect(startNode, parent.verticalRun.startNode, constraintWidget.startAnchor.getMargin());
                connect(endNode, parent.verticalRun.endNode, -widget.endAnchor.getMargin());
                return;
            }
        }
        boolean resolvedNow = resolutionDimension.resolved;
        // A known height on a needsResolve widget uses only direct connect offsets, tried in this
        // order: both anchors[2] and [3] have targets, only [2], only [3], then [4], then the
        // parent fallback. Every case returns, so the dependency wiring further down never runs
        // for it.
        if (resolvedNow) {
            ConstraintWidget constraintWidget = widget;
            if (constraintWidget.needsResolve) {
                ConstraintAnchor[] anchors = constraintWidget.anchors;
                ConstraintAnchor constraintAnchor2 = anchors[2];
                ConstraintAnchor topTarget = constraintAnchor2.target;
                if (topTarget != null && anchors[3].target != null) {
                    // Inside a vertical chain only the margins are stored, and the chain positions
                    // the nodes. Otherwise the nodes connect to both targets and
                    // delegateToWidgetRun makes them defer to this run's apply.
                    if (constraintWidget.isInVerticalChain()) {
                        startNode.margin = widget.anchors[2].getMargin();
                        endNode.margin = -widget.anchors[3].getMargin();
                    } else {
                        DependencyNode dependencyNode = getTarget(widget.anchors[2]);
                        if (dependencyNode != null) {
                            connect(startNode, dependencyNode, widget.anchors[2].getMargin());
                        }
                        dependencyNode = getTarget(widget.anchors[3]);
                        if (dependencyNode != null) {
                            connect(endNode, dependencyNode, -widget.anchors[3].getMargin());
                        }
                        startNode.delegateToWidgetRun = true;
                        endNode.delegateToWidgetRun = true;
                    }
                    if (widget.useVerticalResolver) {
                        connect(dependencyNode2, startNode, widget.baselineDistance);
                    }
                    return;
                }
                if (topTarget != null) {
                    DependencyNode dependencyNode = getTarget(constraintAnchor2);
                    if (dependencyNode != null) {
                        connect(startNode, dependencyNode, widget.anchors[2].getMargin());
                        // The end follows the start at a fixed distance equal to the resolved
                        // height.
                        connect(endNode, startNode, resolutionDimension.value);
                        if (widget.useVerticalResolver) {
                            connect(dependencyNode2, startNode, widget.baselineDistance);
                        }
                    }
                    return;
                }
                ConstraintAnchor constraintAnchor = anchors[3];
                if (constraintAnchor.target != null) {
                    DependencyNode dependencyNode = getTarget(constraintAnchor);
                    if (dependencyNode != null) {
                        connect(endNode, dependencyNode, -widget.anchors[3].getMargin());
                        // Mirror case: the end is placed first, and the start sits one height
                        // above it.
                        connect(startNode, endNode, -resolutionDimension.value);
                    }
                    if (widget.useVerticalResolver) {
                        connect(dependencyNode2, startNode, widget.baselineDistance);
                    }
                    return;
                }
                ConstraintAnchor centerAnchor = anchors[4];
                if (centerAnchor.target != null) {
                    DependencyNode dependencyNode = getTarget(centerAnchor);
                    if (dependencyNode != null) {
                        // bottomDependency is pinned to the target of anchors[4], and the start
                        // sits baselineDistance above it. Example: target 300 with
                        // baselineDistance 12 puts the start at 288.
                        connect(dependencyNode2, dependencyNode, 0);
                        connect(startNode, dependencyNode2, -widget.baselineDistance);
                        connect(endNode, startNode, resolutionDimension.value);
                    }
                    return;
                }
                // Fallback for a non-WidgetHelper widget with a parent and no target on anchor 7:
                // the start is the parent's start plus getY.
                if (!(constraintWidget instanceof WidgetHelper) && constraintWidget.parent != null
                        && constraintWidget.getAnchor(7).target == null) {
                    ConstraintWidget current = widget;
                    connect(startNode, current.parent.verticalRun.startNode, current.getY());
                    connect(endNode, startNode, resolutionDimension.value);
                    if (widget.useVerticalResolver) {
                        connect(dependencyNode2, startNode, widget.baselineDistance);
                    }
                }
                return;
            }
        }
        // An unresolved height with behavior 3 waits on another node instead of on this run.
        if (!resolvedNow && dimensionBehavior == 3) {
            ConstraintWidget constraintWidget = widget;
            int defaultHeight = constraintWidget.matchConstraintDefaultHeight;
            if (defaultHeight != 2) {
                // The ratio link is skipped inside a vertical chain and when
                // matchConstraintDefaultWidth is also 3.
                if (defaultHeight == 3 && !constraintWidget.isInVerticalChain()) {
                    ConstraintWidget current = widget;
                    if (current.matchConstraintDefaultWidth != 3) {
                        DependencyNode horizontalDimension = current.horizontalRun.dimension;
                        // The link is registered on both sides, so the horizontal dimension lists
                        // this dimension as a dependent and this one lists it as a target.
                        // startNode and endNode are added as dependents, so they are recomputed
                        // once the height resolves.
                        targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(resolutionDimension);
                        resolutionDimension.delegateToWidgetRun = true;
                        dependencies.add(startNode);
                        dependencies.add(endNode);
                    }
                }
            } else {
                // Percent height waits on the parent's vertical dimension in the same two-way way;
                // with no parent, nothing is linked.
                ConstraintWidget parent = constraintWidget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(resolutionDimension);
                    resolutionDimension.delegateToWidgetRun = true;
                    dependencies.add(startNode);
                    dependencies.add(endNode);
                }
            }
        } else {
            // Any other case makes the dimension depend on this run, whose apply computes it.
            resolutionDimension.addDependency(this);
        }
        ConstraintWidget constraintWidget3 = widget;
        ConstraintAnchor[] anchors = constraintWidget3.anchors;
        ConstraintAnchor constraintAnchor4 = anchors[2];
        ConstraintAnchor topTarget = constraintAnchor4.target;
        // Both anchors[2] and [3] have targets: outside a chain, this run depends on both target
        // nodes and state becomes 4, which apply reads back through RunUtils.toDimensionType.
        if (topTarget != null && anchors[3].target != null) {
            if (constraintWidget3.isInVerticalChain()) {
                startNode.margin = widget.anchors[2].getMargin();
                endNode.margin = -widget.anchors[3].getMargin();
            } else {
                DependencyNode dependencyNode = getTarget(widget.anchors[2]);
                DependencyNode target = getTarget(widget.anchors[3]);
                if (dependencyNode != null) {
                    dependencyNode.addDependency(this);
                }
                if (target != null) {
                    target.addDependency(this);
                }
                state = 4;
            }
            if (widget.useVerticalResolver) {
                addTargetDependency(dependencyNode2, startNode, 1, verticalResolver);
            }
        } else if (topTarget != null) {
            DependencyNode dependencyNode = getTarget(constraintAnchor4);
            if (dependencyNode != null) {
                connect(startNode, dependencyNode, widget.anchors[2].getMargin());
                // The end is made to follow the start by one multiple (1) of the dimension, so it
                // resolves only after the height does.
                addTargetDependency(endNode, startNode, 1, resolutionDimension);
                if (widget.useVerticalResolver) {
                    addTargetDependency(dependencyNode2, startNode, 1, verticalResolver);
                }
                if (dimensionBehavior == 3) {
                    ConstraintWidget constraintWidget = widget;
                    // A positive ratio with the horizontal run also at behavior 3 makes this
                    // height wait on the horizontal dimension, with updateDelegate pointing back
                    // here.
                    if (constraintWidget.dimensionRatio > 0.0f) {
                        WidgetRun widgetRun = constraintWidget.horizontalRun;
                        if (widgetRun.dimensionBehavior == 3) {
                            widgetRun.dimension.dependencies.add(resolutionDimension);
                            targets.add(widget.horizontalRun.dimension);
                            resolutionDimension.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor constraintAnchor6 = anchors[3];
            if (constraintAnchor6.target != null) {
                DependencyNode target2 = getTarget(constraintAnchor6);
                if (target2 != null) {
                    connect(endNode, target2, -widget.anchors[3].getMargin());
                    // Factor -1 places the start one height before the end.
                    addTargetDependency(startNode, endNode, -1, resolutionDimension);
                    if (widget.useVerticalResolver) {
                        addTargetDependency(dependencyNode2, startNode, 1, verticalResolver);
                    }
                }
            } else {
                ConstraintAnchor centerAnchor = anchors[4];
                if (centerAnchor.target != null) {
                    DependencyNode target3 = getTarget(centerAnchor);
                    if (target3 != null) {
                        // bottomDependency takes the target of anchors[4] directly. The start then
                        // waits on verticalResolver and the end on the height.
                        connect(dependencyNode2, target3, 0);
                        addTargetDependency(startNode, dependencyNode2, -1, verticalResolver);
                        addTargetDependency(endNode, startNode, 1, resolutionDimension);
                    }
                } else if (!(constraintWidget3 instanceof WidgetHelper)) {
                    // Without any anchor target, the start is offset from the parent's start by
                    // getY; a WidgetHelper or a widget with no parent gets no position links.
                    ConstraintWidget parent = constraintWidget3.parent;
                    if (parent != null) {
                        connect(startNode, parent.verticalRun.startNode, constraintWidget3.getY());
                        addTargetDependency(endNode, startNode, 1, resolutionDimension);
                        if (widget.useVerticalResolver) {
                            addTargetDependency(dependencyNode2, startNode, 1, verticalResolver);
                        }
                        if (dimensionBehavior == 3) {
                            ConstraintWidget constraintWidget = widget;
                            if (constraintWidget.dimensionRatio > 0.0f) {
                                WidgetRun widgetRun = constraintWidget.horizontalRun;
                                if (widgetRun.dimensionBehavior == 3) {
                                    widgetRun.dimension.dependencies.add(resolutionDimension);
                                    targets.add(widget.horizontalRun.dimension);
                                    resolutionDimension.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension with no targets has nothing to wait for, so it is marked ready to solve at
        // once.
        if (targets.size() == 0) {
            resolutionDimension.readyToSolve = true;
        }
    }

    @Override
    public final void updateResolvedY() {
        DependencyNode dependencyNode = startNode;
        // An unresolved start leaves widget.y unchanged.
        if (dependencyNode.resolved) {
            widget.y = dependencyNode.value;
        }
    }

    @Override
    public final void reset() {
        // Clears the pending dependency and calls reset on all three position nodes and the
        // dimension.
        pendingDependency = null;
        startNode.reset();
        endNode.reset();
        bottomDependency.reset();
        dimension.reset();
        resolved = false;
    }

    @Override
    public final boolean canResolveNow() {
        // Only behavior 3 with a nonzero matchConstraintDefaultHeight has to wait; every other
        // case can resolve now.
        return dimensionBehavior != 3 || widget.matchConstraintDefaultHeight == 0;
    }

    public final void clearDependencies() {
        // Unlike reset, this sets each node's resolved flag to false explicitly after resetting
        // it.
        resolved = false;
        startNode.reset();
        startNode.resolved = false;
        endNode.reset();
        endNode.resolved = false;
        bottomDependency.reset();
        bottomDependency.resolved = false;
        // The dimension only has its resolved flag cleared here; reset is not called on it.
        dimension.resolved = false;
    }

    @Override
    public final String toString() {
        // Prints "VerticalRun " followed by the widget's debugName.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VerticalRun ");
        stringBuilder.append(widget.debugName);
        return stringBuilder.toString();
    }
}
