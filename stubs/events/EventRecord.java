// Stand-in for Google's data transport event: one event to send. Nothing is sent here.
package events;

public class EventRecord {
}
