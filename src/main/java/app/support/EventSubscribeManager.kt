package app.support

import app.ui.LiveDataFactory
import com.evneren.kinglotto4d.manager.ActionEvent
import app.subjects.EventSubject
import io.reactivex.rxjava3.core.Observable

/**
 * Publishes [ActionEvent]s to its subscribers.
 * */
public class EventSubscribeManager() {
  public val eventSubject: EventSubject<ActionEvent> = LiveDataFactory.createEventSubject()

  /** The posted events, for subscribers. */
  public val events: Observable<ActionEvent> get() = eventSubject

  /**
   * Posts an Event to the bus.
   *
   * @param event the event to publish
   */
  fun postEvent(event: ActionEvent) {
    // Each call emits the event exactly once into eventSubject.
    this.eventSubject.emit(event)
  }

  fun post(event: ActionEvent) = postEvent(event)
}
