// Stand-in for the MSA OAID SDK's Huawei provider (com.bun.miitmdid, not served by any reachable registry): only the type.
package com.bun.miitmdid.provider.huawei;

public class HWProvider {
}
