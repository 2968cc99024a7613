// Stand-in for com.l4digital.fastscroll:fastscroll (not served by a registry): only the section
// indexer interface an adapter implements to give the fast-scroll bubble its text.
package com.l4digital.fastscroll;

public class FastScroller {

    private FastScroller() {
    }

    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
