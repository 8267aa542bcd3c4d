// Stand-in for AgentWeb's IEventHandler (com.just.agentweb): back navigation inside the page.
package com.just.agentweb;

public interface IEventHandler {
    /** Goes back in the page history; false when there is nothing to go back to. */
    boolean back();
}
