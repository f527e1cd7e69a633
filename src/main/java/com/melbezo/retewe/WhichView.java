/*
 * Names the screens so activities can record which one is showing.
 */
package com.melbezo.retewe;

enum WhichView {
	CET_MAIN_VIEW,
	CET_4_VIEW,
	CET_6_VIEW,
	HELP_VIEW,
	ABOUT_VIEW,
	WELCOME_VIEW,
	MORE_VIEW,
	FEEDBACK_VIEW,
	CET_4_CONTEXT_VIEW,
	LIST_VIEW,
	CET_6_CONTEXT_VIEW,
	SKILL_VIEW,
	TS_CONTEXT_VIEW,
}
