/*
 * Gives listeners.RadioGroupListener a second name in this package.
 */
package ua

typealias RadioCheckedHandler = listeners.RadioGroupListener
