/*
 * Wraps the given Intent in a new JobWorkItem, making a separate item on each call.
 */
package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * Factory for JobWorkItem.
 */
public abstract class JobWorkItemFactory {

	public static JobWorkItem create(Intent intent) {
		return new JobWorkItem(intent);
	}
}
