// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher), which no
// registry here serves: the job handed to a JobService; the project reads nothing from it.
package com.firebase.jobdispatcher;

/**
 * An empty class here, whereas the library's JobParameters is an interface with getters such as
 * getTag.
 */
public class JobParameters {
}
