// Stand-in for Aliyun fusion auth: the result of a half-way verification (never reached here).
package com.alicom.fusion.auth;

public class HalfWayVerifyResult {
}
