/*
 * Mutable pair of a painting flag and a PaintingTool, compared by value; updateFrom copies another
 * state in and reports whether anything changed.
 */
package com.zaltenex.edu.component.whiteboard.model;

public class PaintingState {
    private boolean painting;
    private PaintingTool tool;

    public PaintingState(boolean painting, PaintingTool tool) {
        this.painting = painting;
        this.tool = tool;
    }

    public PaintingTool getTool() {
        return this.tool;
    }

    public boolean getPainting() {
        return this.painting;
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && PaintingState.class == obj.getClass()) {
            PaintingState that = (PaintingState)obj;
            return this.painting != that.painting?false:this.tool == that.tool;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Adds 31 or 0 for the flag to the tool's hash, so equal states built from the same two
        // fields hash alike.
        int result = 31 * (this.painting?1:0);
        result = result + (this.tool != null?this.tool.hashCode():0);
        return result;
    }

    /**
     * Returns false and leaves this object unchanged when state is equal; otherwise copies both
     * fields and returns true. state must not be null.
     */
    public boolean updateFrom(PaintingState state) {
        if(this.equals(state)) {
            return false;
        } else {
            this.painting = state.painting;
            this.tool = state.tool;
            return true;
        }
    }
}
