/*
 * Callbacks a colleague list screen implements for opening profiles, adding or inviting
 * colleagues, and accepting or declining one or all incoming invitations.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import com.pelrotix.nursegrid.android.web.data.model.Colleague

interface ColleagueClickListener {

    fun colleagueProfileClick(colleague: Colleague?)

    fun addColleagueClick(colleagueId: Int)

    fun acceptIncomingInvitation(colleagueId: Int)

    fun acceptAllIncomingColleagueInvitationsClick(numberOfInvitations: Int)

    fun declineColleagueInvitation(colleagueId: Int, relationshipId: Int)

    fun inviteColleagueClick()
}
