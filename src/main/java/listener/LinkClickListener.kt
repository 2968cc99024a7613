/*
 * Click handler for the policy links. Every tap builds a fresh ACTION_VIEW intent for the document
 * page, and the system chooses the app that shows it.
 */
package listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the document behind a policy link: position 0 is the terms of service, 1 the privacy
 * policy. The app names one document page, which holds both.
 */
class LinkClickListener(val context: Context, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The intent is sent through the context given at construction.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DOCUMENT_URL)))
    }

    companion object {
        /** The document page the app's privacy row opens too (ExtensionClickListener, action 4). */
        const val DOCUMENT_URL = "https://docs.example/document/guide"
    }
}
