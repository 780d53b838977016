/*
 * Declares creators of AWT mouse, key and focus adapters: mouse creators wrap a MouseEventHandler,
 * key creators a KeyEventDispatcher2, and focus creators a FocusHandlerContext.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

/**
 * A factory of mouse, key and focus adapters
 */
public interface InputAdapterFactory extends ListenerFactory {

    /**
     * Press, release and click mouse adapters each also come with an overload that takes an
     * explicit MouseEventSource.
     */
    MouseAdapter createMousePressAdapter(MouseEventHandler handler);
    
    MouseAdapter createMousePressAdapter(MouseEventSource source, MouseEventHandler handler);

    MouseAdapter createMouseReleaseAdapter(MouseEventHandler handler);

    MouseAdapter createMouseClickAdapter(MouseEventHandler handler);

    /**
     * Drag, enter, exit and move adapters come only in the handler-only form.
     */
    MouseAdapter createMouseDragAdapter(MouseEventHandler handler);
    
    MouseAdapter createMouseReleaseAdapter(MouseEventSource source, MouseEventHandler handler);

    MouseAdapter createMouseEnterAdapter(MouseEventHandler handler);
    
    MouseAdapter createMouseClickAdapter(MouseEventSource source, MouseEventHandler handler);

    MouseAdapter createMouseExitAdapter(MouseEventHandler handler);
    
    MouseAdapter createMouseMoveAdapter(MouseEventHandler handler);

    /**
     * Key adapters take a dispatcher rather than a handler, and every key event kind also has a
     * KeyEventSource overload.
     */
    KeyAdapter createKeyPressAdapter(KeyEventDispatcher2 dispatcher);

    KeyAdapter createKeyPressAdapter(KeyEventSource source, KeyEventDispatcher2 dispatcher);

    KeyAdapter createKeyReleaseAdapter(KeyEventDispatcher2 dispatcher);

    KeyAdapter createKeyReleaseAdapter(KeyEventSource source, KeyEventDispatcher2 dispatcher);

    KeyAdapter createKeyTypeAdapter(KeyEventDispatcher2 dispatcher);

    KeyAdapter createKeyTypeAdapter(KeyEventSource source, KeyEventDispatcher2 dispatcher);
    
    /**
     * Focus gain and loss adapters share one context parameter type and have no sourced overloads.
     */
    FocusAdapter createFocusGainAdapter(FocusHandlerContext context);

    FocusAdapter createFocusLossAdapter(FocusHandlerContext context);
}
