/*
 * Base for events identified by a type string, with no behaviour of its own.
 */
package model.event

abstract class Event(val type: String) {}
