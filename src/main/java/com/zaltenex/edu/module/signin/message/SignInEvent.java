/*
 * Empty BaseEvent subclass that marks a sign-in event and carries no data of its own.
 */
package com.zaltenex.edu.module.signin.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SignInEvent extends BaseEvent{
}
