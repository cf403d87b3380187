package app.chat.listener

/** The name ClickDispatcher2 imports the team "clear messages" confirm handler under. */
typealias NorriraTeamClickHandler = TeamClickHandler
