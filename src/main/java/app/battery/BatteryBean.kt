/*
 * Mutable holder for one battery reading's temperature, charge, voltage, level and plug values.
 */
package app.battery

data class BatteryBean(
    var temp:Double,
    var powerNum:Float,
    var power:String,
    var isCharging:Boolean,
    var voltage:String,
    var batteryLevel:Int,
    var plugged:Int
)
