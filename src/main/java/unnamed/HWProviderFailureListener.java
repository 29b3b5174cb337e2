/*
 * Failure callback that keeps the HWProvider given to its constructor in a final field and takes
 * no action on any exception reported to it.
 */
package unnamed;

import com.bun.miitmdid.provider.huawei.HWProvider;
import com.huawei.hmf.tasks.OnFailureListener;

public final class HWProviderFailureListener implements OnFailureListener {

	public final HWProvider provider;

	public HWProviderFailureListener(HWProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onFailure(Exception e) {
	}
}
