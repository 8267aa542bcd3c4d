package com.ixretor.libbase.widget.sticky;

/**
 * Declares no members; only its type can be checked.
 */
public interface StickyMarker {

}
