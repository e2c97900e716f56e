// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), a service that no registry serves
// and that is not rebuilt: written from the project's callers. How the service chat would load images (no chat is shown here).
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
