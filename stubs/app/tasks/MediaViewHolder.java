// Stand-in for the Smaato ad SDK's VAST player state machine events
package app.tasks;

public enum MediaViewHolder {
    VIDEO_SKIPPED, VIDEO_COMPLETED, RESUME, ERROR
}
