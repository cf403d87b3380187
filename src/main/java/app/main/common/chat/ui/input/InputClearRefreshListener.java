/*
 * On a swipe refresh, refreshes the input panel and then empties its text field. Because of this
 * order, the field is left empty whatever the panel's own refresh did to it.
 */
package app.main.common.chat.ui.input;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InputClearRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatInputPanel panel;

    public InputClearRefreshListener(ChatInputPanel chatInputPanel) {
        this.panel = chatInputPanel;
    }

    @Override
    public final void onRefresh() {
        this.panel.refresh();
        ChatInputPanel.getEditText(this.panel).setText("");
    }
}
