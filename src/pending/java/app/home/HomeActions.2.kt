// Rest of HomeActions (app/home/HomeActions.kt): indices 4 and 7, line for line; they call
// HomeFragment.handleLocationCheck, which the built HomeFragment does not have. They go back into the when of
// that class when it does.

            4 -> fragment.handleLocationCheck()
            7 -> fragment.handleLocationCheck()
