package app.support

import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.manager.ActionEvent
import app.subjects.EventSubject

/**
 * Publishes [ActionEvent]s to its subscribers.
 * */
public class EventSubscribeManager() {
  public val eventSubject: EventSubject<ActionEvent> = LiveDataFactory.createEventSubject()

  /**
   * Posts an Event to the bus.
   *
   * @param event the event to publish
   */
  fun postEvent(event: ActionEvent) {
    // Each call emits the event exactly once into eventSubject.
    this.eventSubject.emit(event)
  }
}
