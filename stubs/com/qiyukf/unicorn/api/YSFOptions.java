// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), a service that no registry serves
// and that is not rebuilt: written from the project's callers. The SDK's options (none are used: there is no service to configure).
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
