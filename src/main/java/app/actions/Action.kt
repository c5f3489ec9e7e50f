/*
 * A navigation request that MainActivity publishes in navEvents for the main screen to carry out.
 */
package app.actions

interface Action
