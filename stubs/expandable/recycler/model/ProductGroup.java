package expandable.recycler.model;

import java.util.List;

/**
 * Stand-in for the expandable-recycler module's group entity: a group item, its children and
 * whether the group is shown expanded.
 */
public class ProductGroup<G, C> {

    private final G group;
    private final List<C> children;
    private boolean expanded;

    public ProductGroup(G group, List<C> children, boolean expanded) {
        this.group = group;
        this.children = children;
        this.expanded = expanded;
    }

    public G getGroup() {
        return group;
    }

    public List<C> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
