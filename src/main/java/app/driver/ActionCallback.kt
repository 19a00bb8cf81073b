/*
 * Single-method callback interface for an argument-less action with no result.
 */
package app.driver

interface ActionCallback { fun onAction() }
