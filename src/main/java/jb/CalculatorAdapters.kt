/*
 * Gives three names to the single class adapters.CalculatorListAdapter.
 */
package jb

typealias CategoryAdapter = adapters.CalculatorListAdapter
typealias CalculatorListAdapter = adapters.CalculatorListAdapter
typealias RespiratoryListAdapter = adapters.CalculatorListAdapter
