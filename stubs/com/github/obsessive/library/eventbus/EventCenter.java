// Stand-in for com.github.obsessive.library.eventbus.EventCenter (obsessive library, not served by
// any registry). The app only names it as the parameter type of onEventComming.
package com.github.obsessive.library.eventbus;

/**
 * An event posted on the EventBus to the activities and fragments that bind to it.
 */
public class EventCenter {
}
